/*
 * Lazily builds and caches a filled vector icon with two closed subpaths in one path. The first
 * call that finds the static field empty builds it, and later calls return the stored image.
 */
package app.icons;

import app.util.PathBuilder;

public abstract class LogoutIcon {

    public static androidx.compose.ui.graphics.vector.ImageVector icon;

    public static final androidx.compose.ui.graphics.vector.ImageVector getIcon() {
        androidx.compose.ui.graphics.vector.ImageVector v = LogoutIcon.icon;
        if (v != null) return v;

        // ChatModerationIcon, IconUpload and IconsKt pass false as the boolean argument, while
        // this builder gets true; the other arguments match.
        vector.ImageVectorBuilder b = new vector.ImageVectorBuilder(
                "AutoMirrored.Filled.Logout",
                24.0f, 24.0f, 24.0f, 24.0f,
                0L,
                0,
                true,
                96
        );

        int tint = vector.ImageVectorDefaults.fillType;
        graphics.SolidBrush brush = new graphics.SolidBrush(graphics.BorderHelper.defaultColor);

        PathBuilder path = new PathBuilder(2);
        // The first subpath starts at (17, 7), passes (18.17, 11), runs along y = 11 to x = 8, and
        // reaches (17, 17) before closing.
        path.moveTo(17.0f, 7.0f);
        path.lineToRelative(-1.41f, 1.41f);
        path.lineTo(18.17f, 11.0f);
        path.horizontalLineTo(8.0f);
        path.verticalLineToRelative(2.0f);
        path.horizontalLineToRelative(10.17f);
        path.lineToRelative(-2.58f, 2.58f);
        path.lineTo(17.0f, 17.0f);
        path.lineToRelative(5.0f, -5.0f);
        path.close();
        // The second subpath starts at (4, 5), reaches y = 3 and x = 4 through absolute steps, and
        // comes back to y = 5 before closing.
        path.moveTo(4.0f, 5.0f);
        path.horizontalLineToRelative(8.0f);
        path.verticalLineTo(3.0f);
        path.horizontalLineTo(4.0f);
        path.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
        path.verticalLineToRelative(14.0f);
        path.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
        path.horizontalLineToRelative(8.0f);
        path.verticalLineToRelative(-2.0f);
        path.horizontalLineTo(4.0f);
        path.verticalLineTo(5.0f);
        path.close();

        vector.ImageVectorBuilder.addPath(b, path.nodes, 0, brush);

        androidx.compose.ui.graphics.vector.ImageVector built = b.build();
        LogoutIcon.icon = built;
        return built;
    }
}
