/*
 * Holds one public static ImageVector slot; no code in this file assigns it.
 */
package app.icons;

public abstract class SpareIconHolderD {

    public static androidx.compose.ui.graphics.vector.ImageVector icon;
}
