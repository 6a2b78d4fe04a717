/*
 * Builds the vector image named "Filled.Calculate" on first call and caches it in _icon. getIcon
 * returns the cached image when set; otherwise it records six closed subpaths on one PathBuilder
 * and passes them to an ImageVectorBuilder as a single path with a black SolidBrush. It then
 * builds the image and stores it before returning.
 */
package app.icons;

import app.graphics.Colors;
import app.graphics.SolidBrush;
import app.util.PathBuilder;
import androidx.compose.ui.graphics.vector.ImageVector;
import app.vector.ImageVectorBuilder;
import app.vector.VectorDefaults;
import cz.valrator.kontrola.data.CommonUtils;

/**
 * "Filled.Calculate" vector icon, built on first use and cached.
 */
public abstract class IconRegister {

    /**
     * Stays null until getIcon has built the image once; any non-null value found here is returned
     * without rebuilding.
     */
    public static ImageVector _icon;

    public static ImageVector getIcon() {
        ImageVector mut = _icon;
        if (mut != null) return mut;

        ImageVectorBuilder builder = new ImageVectorBuilder(
                "Filled.Calculate",
                24f, 24f, 24f, 24f, 0L,
                0, false, 96
        );
        int fillType = VectorDefaults.DEFAULT_FILL_TYPE;
        SolidBrush fillBrush = new SolidBrush(Colors.BLACK);
        PathBuilder path = new PathBuilder(2);
        // Outer rounded square from (3,3) to (21,21); the curveTo and curveToRelative calls give
        // each corner a radius of 2.
        path.moveTo(19f, 3f);
        path.horizontalLineTo(5f);
        path.curveTo(3.9f, 3f, 3f, 3.9f, 3f, 5f);
        path.verticalLineToRelative(14f);
        path.curveToRelative(0f, 1.1f, 0.9f, 2f, 2f, 2f);
        path.horizontalLineToRelative(14f);
        path.curveToRelative(1.1f, 0f, 2f, -0.9f, 2f, -2f);
        path.verticalLineTo(5f);
        path.curveTo(21f, 3.9f, 20.1f, 3f, 19f, 3f);
        path.close();
        // Twelve-corner diagonal cross inside x 13.03 to 17.97 and y 6 to 10.95, its arms meeting
        // near (15.5,8.47).
        path.moveTo(13.03f, 7.06f);
        path.lineTo(14.09f, 6f);
        path.lineToRelative(1.41f, 1.41f);
        path.lineTo(16.91f, 6f);
        path.lineToRelative(1.06f, 1.06f);
        path.lineToRelative(-1.41f, 1.41f);
        path.lineToRelative(1.41f, 1.41f);
        path.lineToRelative(-1.06f, 1.06f);
        path.lineTo(15.5f, 9.54f);
        path.lineToRelative(-1.41f, 1.41f);
        path.lineToRelative(-1.06f, -1.06f);
        path.lineToRelative(1.41f, -1.41f);
        path.lineTo(13.03f, 7.06f);
        path.close();
        // Horizontal bar 5 wide and 1.5 tall, from (6.25,7.72) to (11.25,9.22).
        path.moveTo(6.25f, 7.72f); path.horizontalLineToRelative(5f); path.verticalLineToRelative(1.5f);
        path.horizontalLineToRelative(-5f);
        path.verticalLineTo(7.72f);
        path.close();
        // Plus sign traced from (11.5,16): its vertical bar spans x 8 to 9.5 and y 12.5 to 18, its
        // horizontal bar x 6 to 11.5 and y 14.5 to 16.
        path.moveTo(11.5f, 16f);
        path.horizontalLineToRelative(-2f);
        path.verticalLineToRelative(2f);
        path.horizontalLineTo(8f);
        path.verticalLineToRelative(-2f);
        path.horizontalLineTo(6f);
        path.verticalLineToRelative(-1.5f);
        path.horizontalLineToRelative(2f);
        path.verticalLineToRelative(-2f);
        path.horizontalLineToRelative(1.5f);
        path.verticalLineToRelative(2f);
        path.horizontalLineToRelative(2f);
        path.verticalLineTo(16f);
        path.close();
        // Two stacked bars at x 13 to 18, this one covering y 15.75 to 17.25 and the next y 13.25
        // to 14.75.
        path.moveTo(18f, 17.25f); path.horizontalLineToRelative(-5f); path.verticalLineToRelative(-1.5f);
        path.horizontalLineToRelative(5f);
        path.verticalLineTo(17.25f);
        path.close();
        path.moveTo(18f, 14.75f);
        path.horizontalLineToRelative(-5f);
        path.verticalLineToRelative(-1.5f);
        path.horizontalLineToRelative(5f);
        path.verticalLineTo(14.75f);
        path.close();
        // Every subpath above goes in as one path, so all six shapes share the single black brush.
        ImageVectorBuilder.addPath(builder, path.nodes, 0, fillBrush);
        ImageVector result = builder.build();
        _icon = result;
        return result;
    }
}
