/*
 * Builds the vector image named "Filled.Person" once and caches it in _noText. getIcon returns the
 * cached value when set; otherwise it traces two closed subpaths, adds them as one path filled
 * with a SolidBrush made from BorderHelper.b, then builds and stores the image.
 */
package app.icons;

import graphics.BorderHelper;
import app.graphics.SolidBrush;
import app.util.PathBuilder;
import androidx.compose.ui.graphics.vector.ImageVector;
import app.vector.ImageVectorBuilder;
import app.vector.VectorDefaults;
import cz.valrator.kontrola.data.CommonUtils;

/**
 * "Filled.Person" vector icon, built on first use and cached.
 */
public abstract class NoTextIcon {
    public static ImageVector _noText;
    

    public static final ImageVector getIcon() {
        ImageVector cached = _noText;
        if (cached != null) return cached;

        ImageVectorBuilder builder = new ImageVectorBuilder(
                "Filled.Person",
                24.0f, 24.0f,
                24.0f, 24.0f,
                0L, 0, false, 96
        );
        int fillType = VectorDefaults.DEFAULT_FILL_TYPE;
        SolidBrush fillBrush = new SolidBrush(BorderHelper.b);

        // Circle of radius 4 centred at (12,8): one cubic curve to (16,8), then three reflective
        // curves through (12,4), (8,8) and back to (12,12).
        PathBuilder path = new PathBuilder(2); path.moveTo(12.0f, 12.0f);
        path.curveToRelative(2.21f, 0.0f, 4.0f, -1.79f, 4.0f, -4.0f);
        path.reflectiveCurveToRelative(-1.79f, -4.0f, -4.0f, -4.0f);
        path.reflectiveCurveToRelative(-4.0f, 1.79f, -4.0f, 4.0f);
        path.reflectiveCurveToRelative(1.79f, 4.0f, 4.0f, 4.0f);
        path.close();
        // Lower shape: a curve from (12,14) to (4,18), down to y 20, across to x 20, up to y 18
        // and a curve back to the start.
        path.moveTo(12.0f, 14.0f);
        path.curveToRelative(-2.67f, 0.0f, -8.0f, 1.34f, -8.0f, 4.0f);
        path.verticalLineToRelative(2.0f);
        path.horizontalLineToRelative(16.0f);
        path.verticalLineToRelative(-2.0f);
        path.curveToRelative(0.0f, -2.66f, -5.33f, -4.0f, -8.0f, -4.0f);
        path.close();

        ImageVectorBuilder.addPath(builder, path.nodes, 0, fillBrush);
        ImageVector result = builder.build();
        _noText = result;
        return result;
    }
}
