/*
 * Lazily builds a filled vector icon as one path with three closed subpaths and caches it in the
 * static field, so only a call that finds the field empty pays for the build.
 */
package app.icons;

import app.util.PathBuilder;

public abstract class IconUpload {

    public static androidx.compose.ui.graphics.vector.ImageVector icon;

    public static final androidx.compose.ui.graphics.vector.ImageVector getIcon() {
        androidx.compose.ui.graphics.vector.ImageVector v = icon;
        if (v != null) return v;

        vector.ImageVectorBuilder b = new vector.ImageVectorBuilder(
                "Filled.UploadFile",
                24.0f, 24.0f, 24.0f, 24.0f,
                0L,
                0,
                false,
                96
        );

        int tint = vector.ImageVectorDefaults.fillType;
        graphics.SolidBrush brush = new graphics.SolidBrush(graphics.BorderHelper.defaultColor);

        // Each call appends to this one builder in order, and its nodes list goes to addPath only
        // after all three subpaths are closed.
        PathBuilder path = new PathBuilder(2);
        path.moveTo(14.0f, 2.0f);
        path.lineTo(6.0f, 2.0f);
        path.curveToRelative(-1.1f, 0.0f, -1.99f, 0.9f, -1.99f, 2.0f);
        path.lineTo(4.0f, 20.0f);
        path.curveToRelative(0.0f, 1.1f, 0.89f, 2.0f, 1.99f, 2.0f);
        path.lineTo(18.0f, 22.0f);
        path.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
        path.lineTo(20.0f, 8.0f);
        path.lineToRelative(-6.0f, -6.0f);
        path.close();
        // The second subpath uses the absolute corners (18, 20), (6, 20) and (6, 4), so it lies
        // inside the first outline, which spans x 4 to 20 and y 2 to 22.
        path.moveTo(18.0f, 20.0f);
        path.lineTo(6.0f, 20.0f);
        path.lineTo(6.0f, 4.0f);
        path.horizontalLineToRelative(7.0f);
        path.verticalLineToRelative(5.0f);
        path.horizontalLineToRelative(5.0f);
        path.verticalLineToRelative(11.0f);
        path.close();
        // The third subpath's absolute points mirror around x = 12: 8 and 16 at y 15.01, x = 11
        // with a 2-unit step to 13, and the top at (12.01, 11).
        path.moveTo(8.0f, 15.01f);
        path.lineToRelative(1.41f, 1.41f);
        path.lineTo(11.0f, 14.84f);
        path.lineTo(11.0f, 19.0f);
        path.horizontalLineToRelative(2.0f);
        path.verticalLineToRelative(-4.16f);
        path.lineToRelative(1.59f, 1.59f);
        path.lineTo(16.0f, 15.01f);
        path.lineTo(12.01f, 11.0f);
        path.close();

        vector.ImageVectorBuilder.addPath(b, path.nodes, 0, brush);

        androidx.compose.ui.graphics.vector.ImageVector built = b.build();
        icon = built;
        return built;
    }
}
