/*
 * Holds one public static ImageVector slot that stays null until assigned.
 */
package app.icons;

public abstract class ContentCopyIconCache {

    public static androidx.compose.ui.graphics.vector.ImageVector _cachedIcon;

}
