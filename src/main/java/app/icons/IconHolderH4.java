package app.icons;

import androidx.compose.ui.graphics.vector.ImageVector;

/**
 * Holder for a cached vector icon.
 */
public abstract class IconHolderH4 {
    /**
     * Starts null; nothing in this class assigns it.
     */
    public static ImageVector _icon;

    
}
