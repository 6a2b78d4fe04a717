/*
 * Lazily builds a vector icon from four separate filled paths and keeps it in a static field for
 * reuse. getIcon returns the stored image when one is present. Otherwise it creates a builder,
 * adds each path with its own solid brush in the default color, builds the image, stores it and
 * returns it. The field is public and writable, so assigning it elsewhere changes what later calls
 * return, and setting it to null makes the next call rebuild.
 */
package app.icons;

import java.util.ArrayList;

public abstract class ChatModerationIcon {

    /**
     * Cache read and written only by getIcon in this file; it stays null until the first call
     * completes.
     */
    public static androidx.compose.ui.graphics.vector.ImageVector icon;

    public static final androidx.compose.ui.graphics.vector.ImageVector getIcon() {
        androidx.compose.ui.graphics.vector.ImageVector v = ChatModerationIcon.icon;
        if (v != null) return v;

        // The name string and the four 24.0f sizes go to the builder; every point drawn below lies
        // between 0 and 24 on both axes.
        vector.ImageVectorBuilder b = new vector.ImageVectorBuilder(
                "Filled.Gavel",
                24.0f, 24.0f, 24.0f, 24.0f,
                0L,
                0,
                false,
                96
        );

        int tint = vector.ImageVectorDefaults.fillType;

        graphics.SolidBrush w1 = new graphics.SolidBrush(graphics.BorderHelper.defaultColor);
        ArrayList nodes1 = new ArrayList<>(32);
        // Relative moves add to the current point: from (5.25, 8.069) to (8.08, 5.242), then
        // (22.214, 19.392), then (19.384, 22.219), and Close returns to the start, giving a long
        // slanted bar.
        nodes1.add(new androidx.compose.ui.graphics.vector.PathNode.MoveTo(5.25f, 8.069f));
        nodes1.add(new androidx.compose.ui.graphics.vector.PathNode.RelativeLineTo(2.83f, -2.827f));
        nodes1.add(new androidx.compose.ui.graphics.vector.PathNode.RelativeLineTo(14.134f, 14.15f));
        nodes1.add(new androidx.compose.ui.graphics.vector.PathNode.RelativeLineTo(-2.83f, 2.827f));
        nodes1.add(androidx.compose.ui.graphics.vector.PathNode.Close.INSTANCE);
        vector.ImageVectorBuilder.addPath(b, nodes1, 0, w1);

        graphics.SolidBrush w2 = new graphics.SolidBrush(graphics.BorderHelper.defaultColor);
        ArrayList nodes2 = new ArrayList<>(32);
        // Traced the same way, this bar runs through (12.314, 0.998), (17.972, 6.654) and (15.144,
        // 9.483); the next path repeats the shape from (0.999, 12.315).
        nodes2.add(new androidx.compose.ui.graphics.vector.PathNode.MoveTo(9.486f, 3.827f));
        nodes2.add(new androidx.compose.ui.graphics.vector.PathNode.RelativeLineTo(2.828f, -2.829f));
        nodes2.add(new androidx.compose.ui.graphics.vector.PathNode.RelativeLineTo(5.658f, 5.656f));
        nodes2.add(new androidx.compose.ui.graphics.vector.PathNode.RelativeLineTo(-2.828f, 2.829f));
        nodes2.add(androidx.compose.ui.graphics.vector.PathNode.Close.INSTANCE);
        vector.ImageVectorBuilder.addPath(b, nodes2, 0, w2);

        graphics.SolidBrush w3 = new graphics.SolidBrush(graphics.BorderHelper.defaultColor);
        ArrayList nodes3 = new ArrayList<>(32);
        nodes3.add(new androidx.compose.ui.graphics.vector.PathNode.MoveTo(0.999f, 12.315f));
        nodes3.add(new androidx.compose.ui.graphics.vector.PathNode.RelativeLineTo(2.828f, -2.828f));
        nodes3.add(new androidx.compose.ui.graphics.vector.PathNode.RelativeLineTo(5.657f, 5.657f));
        nodes3.add(new androidx.compose.ui.graphics.vector.PathNode.RelativeLineTo(-2.828f, 2.828f));
        nodes3.add(androidx.compose.ui.graphics.vector.PathNode.Close.INSTANCE);
        vector.ImageVectorBuilder.addPath(b, nodes3, 0, w3);

        graphics.SolidBrush w4 = new graphics.SolidBrush(graphics.BorderHelper.defaultColor);
        ArrayList nodes4 = new ArrayList<>(32);
        // Horizontal and vertical relative steps trace a 12 by 2 rectangle with corners (1, 21)
        // and (13, 23).
        nodes4.add(new androidx.compose.ui.graphics.vector.PathNode.MoveTo(1.0f, 21.0f));
        nodes4.add(new androidx.compose.ui.graphics.vector.PathNode.RelativeHorizontalTo(12.0f));
        nodes4.add(new androidx.compose.ui.graphics.vector.PathNode.RelativeVerticalTo(2.0f));
        nodes4.add(new androidx.compose.ui.graphics.vector.PathNode.RelativeHorizontalTo(-12.0f));
        nodes4.add(androidx.compose.ui.graphics.vector.PathNode.Close.INSTANCE);
        vector.ImageVectorBuilder.addPath(b, nodes4, 0, w4);

        // Each addPath call above made its own path, so the image holds four paths rather than one
        // path with four subpaths.
        androidx.compose.ui.graphics.vector.ImageVector built = b.build();
        ChatModerationIcon.icon = built;
        return built;
    }
}
