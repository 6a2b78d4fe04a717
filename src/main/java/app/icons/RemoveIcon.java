/*
 * Builds the "Filled.Remove" vector once from Compose PathNode objects and caches it in a public
 * static field that every later call returns.
 */
package app.icons;

import java.util.ArrayList;
import androidx.compose.ui.graphics.vector.PathNode;

public abstract class RemoveIcon {

    public static androidx.compose.ui.graphics.vector.ImageVector cachedIcon;

    public final static androidx.compose.ui.graphics.vector.ImageVector getRemove() {
        androidx.compose.ui.graphics.vector.ImageVector vector = cachedIcon;
        if (vector != null) {
            return vector;
        }

        U0.e builder = new U0.e(
                "Filled.Remove",
                24.0f,
                24.0f,
                24.0f,
                24.0f,
                0L,
                0,
                false,
                96
        );
        int defaultValue = U0.G_2.a;
        O0.M_2 solidBrush = new O0.M_2(O0.r_2.b);

        // 32 is only the initial capacity; six nodes are added.
        ArrayList list = new ArrayList<>(32);
        // Traced: the nodes start at 19, 13, go horizontally to x 5, up 2 to y 11, right 14 to x
        // 19, and down 2 to y 13, then close, giving a 14 by 2 bar.
        list.add(new PathNode.MoveTo(19.0f, 13.0f));
        list.add(new PathNode.HorizontalTo(5.0f));
        list.add(new PathNode.RelativeVerticalTo(-2.0f));
        list.add(new PathNode.RelativeHorizontalTo(14.0f));
        list.add(new PathNode.RelativeVerticalTo(2.0f));
        list.add(PathNode.Close.INSTANCE);

        U0.e.a(builder, list, 0, solidBrush);

        vector = builder.b();
        cachedIcon = vector;

        return vector;
    }
}
