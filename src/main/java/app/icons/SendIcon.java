/*
 * Lazily builds and caches a filled vector icon from one closed path of straight lines; later
 * calls return the stored image.
 */
package app.icons;

import java.util.ArrayList;

public abstract class SendIcon {

    public static androidx.compose.ui.graphics.vector.ImageVector icon;

    public static final androidx.compose.ui.graphics.vector.ImageVector getIcon() {
        androidx.compose.ui.graphics.vector.ImageVector v = SendIcon.icon;
        if (v != null) return v;

        vector.ImageVectorBuilder b = new vector.ImageVectorBuilder(
                "AutoMirrored.Filled.Send",
                24.0f, 24.0f, 24.0f, 24.0f,
                0L,
                0,
                true,
                96
        );

        int tint = vector.ImageVectorDefaults.fillType;
        graphics.SolidBrush brush = new graphics.SolidBrush(graphics.BorderHelper.defaultColor);

        // The nodes are Compose PathNode objects added directly, without a PathBuilder, and the
        // list order is the drawing order.
        ArrayList nodes = new ArrayList<>(32);
        // Absolute points run (2.01, 21), (23, 12), (2.01, 3), (2, 10). Relative steps then reach
        // (17, 12) and (2, 14), and Close joins back to (2.01, 21).
        nodes.add(new androidx.compose.ui.graphics.vector.PathNode.MoveTo(2.01f, 21.0f));
        nodes.add(new androidx.compose.ui.graphics.vector.PathNode.LineTo(23.0f, 12.0f));
        nodes.add(new androidx.compose.ui.graphics.vector.PathNode.LineTo(2.01f, 3.0f));
        nodes.add(new androidx.compose.ui.graphics.vector.PathNode.LineTo(2.0f, 10.0f));
        nodes.add(new androidx.compose.ui.graphics.vector.PathNode.RelativeLineTo(15.0f, 2.0f));
        nodes.add(new androidx.compose.ui.graphics.vector.PathNode.RelativeLineTo(-15.0f, 2.0f));
        nodes.add(androidx.compose.ui.graphics.vector.PathNode.Close.INSTANCE);

        vector.ImageVectorBuilder.addPath(b, nodes, 0, brush);

        androidx.compose.ui.graphics.vector.ImageVector built = b.build();
        SendIcon.icon = built;
        return built;
    }
}
