/*
 * Holds one public static ImageVector slot, null until something assigns it.
 */
package app.icons;

public abstract class RefreshIconCache {

    public static androidx.compose.ui.graphics.vector.ImageVector _cachedIcon;

}
