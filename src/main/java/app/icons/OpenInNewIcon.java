/*
 * Lazily builds and caches a filled vector icon with two closed subpaths in one path; later calls
 * return the image stored by the first.
 */
package app.icons;

import app.util.PathBuilder;

public abstract class OpenInNewIcon {

    public static androidx.compose.ui.graphics.vector.ImageVector icon;

    public static final androidx.compose.ui.graphics.vector.ImageVector getIcon() {
        androidx.compose.ui.graphics.vector.ImageVector v = OpenInNewIcon.icon;
        if (v != null) return v;

        // It passes true for the boolean argument, as LogoutIcon and SendIcon do, while
        // ChatModerationIcon, IconUpload and IconsKt pass false.
        vector.ImageVectorBuilder b = new vector.ImageVectorBuilder(
                "AutoMirrored.Filled.OpenInNew",
                24.0f, 24.0f, 24.0f, 24.0f,
                0L,
                0,
                true,
                96
        );

        int tint = vector.ImageVectorDefaults.fillType;
        graphics.SolidBrush brush = new graphics.SolidBrush(graphics.BorderHelper.defaultColor);

        PathBuilder path = new PathBuilder(2);
        // The first subpath starts at (19, 19) and takes absolute steps to x = 5, y = 5 and y = 3.
        // Relative steps and corner curves then bring the outline back to the start.
        path.moveTo(19.0f, 19.0f);
        path.horizontalLineTo(5.0f);
        path.verticalLineTo(5.0f);
        path.horizontalLineToRelative(7.0f);
        path.verticalLineTo(3.0f);
        path.horizontalLineTo(5.0f);
        path.curveToRelative(-1.11f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
        path.verticalLineToRelative(14.0f);
        path.curveToRelative(0.0f, 1.1f, 0.89f, 2.0f, 2.0f, 2.0f);
        path.horizontalLineToRelative(14.0f);
        path.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
        path.verticalLineToRelative(-7.0f);
        path.horizontalLineToRelative(-2.0f);
        path.verticalLineToRelative(7.0f);
        path.close();
        // The second subpath starts at (14, 3), passes the absolute point (19, 6.41), goes to y =
        // 10 and then to y = 3 before closing.
        path.moveTo(14.0f, 3.0f);
        path.verticalLineToRelative(2.0f);
        path.horizontalLineToRelative(3.59f);
        path.lineToRelative(-9.83f, 9.83f);
        path.lineToRelative(1.41f, 1.41f);
        path.lineTo(19.0f, 6.41f);
        path.verticalLineTo(10.0f);
        path.horizontalLineToRelative(2.0f);
        path.verticalLineTo(3.0f);
        path.horizontalLineToRelative(-7.0f);
        path.close();

        vector.ImageVectorBuilder.addPath(b, path.nodes, 0, brush);

        androidx.compose.ui.graphics.vector.ImageVector built = b.build();
        OpenInNewIcon.icon = built;
        return built;
    }
}
