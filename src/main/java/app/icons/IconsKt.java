/*
 * Lazily builds and caches a filled vector icon made of six closed subpaths in one path, drawn
 * with one solid brush in the default color. The first call that finds the static field empty runs
 * the PathBuilder calls in order and passes the collected nodes to addPath. It then builds the
 * image, stores it and returns it. Later calls return the stored image.
 */
package app.icons;

import app.util.PathBuilder;
import cz.valrator.kontrola.data.CommonUtils;

// Icon 'Filled.Groups'
public abstract class IconsKt {

    public static androidx.compose.ui.graphics.vector.ImageVector icon;

    public static final androidx.compose.ui.graphics.vector.ImageVector getIcon() {
        androidx.compose.ui.graphics.vector.ImageVector v = IconsKt.icon;
        if (v != null) return v;

        vector.ImageVectorBuilder b = new vector.ImageVectorBuilder(
                "Filled.Groups",
                24.0f, 24.0f, 24.0f, 24.0f,
                0L,
                0,
                false,
                96
        );

        int tint = vector.ImageVectorDefaults.fillType;
        graphics.SolidBrush brush = new graphics.SolidBrush(graphics.BorderHelper.defaultColor);

        // The first subpath is centered on x = 12, spans x 6 to 18 and y 12.75 to 18, and has its
        // bottom edge on y = 18.
        PathBuilder path = new PathBuilder(2); path.moveTo(12.0f, 12.75f);
        path.curveToRelative(1.63f, 0.0f, 3.07f, 0.39f, 4.24f, 0.9f);
        path.curveToRelative(1.08f, 0.48f, 1.76f, 1.56f, 1.76f, 2.73f);
        path.lineTo(18.0f, 18.0f);
        path.horizontalLineTo(6.0f);
        path.lineToRelative(0.0f, -1.61f);
        path.curveToRelative(0.0f, -1.18f, 0.68f, -2.26f, 1.76f, -2.73f);
        path.curveTo(8.93f, 13.14f, 10.37f, 12.75f, 12.0f, 12.75f);
        path.close();
        // Subpaths two and four use identical relative curve arguments, and their absolute points
        // are offset by 16 in x, (2.0, 12.1) here against (18.0, 12.1) there, so they draw the
        // same shape near x = 4 and near x = 20.
        path.moveTo(4.0f, 13.0f);
        path.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
        path.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f);
        path.reflectiveCurveToRelative(-2.0f, 0.9f, -2.0f, 2.0f);
        path.curveTo(2.0f, 12.1f, 2.9f, 13.0f, 4.0f, 13.0f);
        path.close();
        // Subpaths three and five flank the first and also reach y = 18; the left one starts from
        // x 0 and the right one starts at x 24.
        path.moveTo(5.13f, 14.1f);
        path.curveTo(4.76f, 14.04f, 4.39f, 14.0f, 4.0f, 14.0f);
        path.curveToRelative(-0.99f, 0.0f, -1.93f, 0.21f, -2.78f, 0.58f);
        path.curveTo(0.48f, 14.9f, 0.0f, 15.62f, 0.0f, 16.43f);
        path.verticalLineTo(18.0f);
        path.lineToRelative(4.5f, 0.0f);
        path.verticalLineToRelative(-1.61f);
        path.curveTo(4.5f, 15.56f, 4.73f, 14.78f, 5.13f, 14.1f);
        path.close();
        path.moveTo(20.0f, 13.0f);
        path.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
        path.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f);
        path.reflectiveCurveToRelative(-2.0f, 0.9f, -2.0f, 2.0f);
        path.curveTo(18.0f, 12.1f, 18.9f, 13.0f, 20.0f, 13.0f);
        path.close();
        path.moveTo(24.0f, 16.43f);
        path.curveToRelative(0.0f, -0.81f, -0.48f, -1.53f, -1.22f, -1.85f);
        path.curveTo(21.93f, 14.21f, 20.99f, 14.0f, 20.0f, 14.0f);
        path.curveToRelative(-0.39f, 0.0f, -0.76f, 0.04f, -1.13f, 0.1f);
        path.curveToRelative(0.4f, 0.68f, 0.63f, 1.46f, 0.63f, 2.29f);
        path.verticalLineTo(18.0f);
        path.lineToRelative(4.5f, 0.0f);
        path.verticalLineTo(16.43f);
        path.close();
        // The last subpath starts at (12, 6), returns there through its final curveTo, and sits
        // above the first subpath on x = 12.
        path.moveTo(12.0f, 6.0f);
        path.curveToRelative(1.66f, 0.0f, 3.0f, 1.34f, 3.0f, 3.0f);
        path.curveToRelative(0.0f, 1.66f, -1.34f, 3.0f, -3.0f, 3.0f);
        path.reflectiveCurveToRelative(-3.0f, -1.34f, -3.0f, -3.0f);
        path.curveTo(9.0f, 7.34f, 10.34f, 6.0f, 12.0f, 6.0f);
        path.close();

        vector.ImageVectorBuilder.addPath(b, path.nodes, 0, brush);

        androidx.compose.ui.graphics.vector.ImageVector built = b.build();
        IconsKt.icon = built;
        return built;
    }
}
