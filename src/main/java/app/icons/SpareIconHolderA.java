/*
 * Holds one public static ImageVector slot; no code in this file assigns it.
 */
package app.icons;

public abstract class SpareIconHolderA {

    public static androidx.compose.ui.graphics.vector.ImageVector icon;
}
