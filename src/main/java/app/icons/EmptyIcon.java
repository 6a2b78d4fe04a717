/*
 * Builds the vector image named "Filled.PhotoLibrary" once and keeps it in a static field. getIcon
 * returns the stored image when set; otherwise it traces three closed subpaths on one PathBuilder,
 * adds them as a single path with a SolidBrush, builds the image and stores it.
 */
package app.icons;

import graphics.BorderHelper;
import app.graphics.SolidBrush;
import app.util.PathBuilder;
import androidx.compose.ui.graphics.vector.ImageVector;
import app.vector.ImageVectorBuilder;
import app.vector.VectorDefaults;

/**
 * "Filled.PhotoLibrary" vector icon, built on first use and cached.
 */
public abstract class EmptyIcon {
    /**
     * Null until the first getIcon call completes; because it is public, any value written here is
     * what getIcon returns.
     */
    public static ImageVector _icon;

    public static final ImageVector getIcon() {
        ImageVector cached = _icon;
        if (cached != null) return cached;

        ImageVectorBuilder builder = new ImageVectorBuilder(
                "Filled.PhotoLibrary",
                24.0f, 24.0f,
                24.0f, 24.0f,
                0L, 0, false, 96
        );
        int fillType = VectorDefaults.DEFAULT_FILL_TYPE;
        SolidBrush fillBrush = new SolidBrush(BorderHelper.defaultColor);

        PathBuilder path = new PathBuilder(2);
        // Rounded rectangle spanning x 6 to 22 and y 2 to 18; each relative curve turns a radius-2
        // corner, e.g. from (22,4) the curve ends at (20,2).
        path.moveTo(22.0f, 16.0f);
        path.lineTo(22.0f, 4.0f);
        path.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f);
        path.lineTo(8.0f, 2.0f);
        path.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
        path.verticalLineToRelative(12.0f);
        path.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
        path.horizontalLineToRelative(12.0f);
        path.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
        path.close();
        // Polygon through (11,12), (13.03,14.71), (16,11), (20,16) and (8,16), inside the
        // rectangle.
        path.moveTo(11.0f, 12.0f);
        path.lineToRelative(2.03f, 2.71f);
        path.lineTo(16.0f, 11.0f);
        path.lineToRelative(4.0f, 5.0f);
        path.lineTo(8.0f, 16.0f);
        path.lineToRelative(3.0f, -4.0f);
        path.close();
        // L-shaped band: down x 2 from y 6 to 20, a radius-2 corner to (4,22), across to (18,22),
        // then back along x 4.
        path.moveTo(2.0f, 6.0f);
        path.verticalLineToRelative(14.0f);
        path.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
        path.horizontalLineToRelative(14.0f);
        path.verticalLineToRelative(-2.0f);
        path.lineTo(4.0f, 20.0f);
        path.lineTo(4.0f, 6.0f);
        path.lineTo(2.0f, 6.0f);
        path.close();

        ImageVectorBuilder.addPath(builder, path.nodes, 0, fillBrush);
        ImageVector result = builder.build();
        _icon = result;
        return result;
    }
}
