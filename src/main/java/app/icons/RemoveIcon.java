package app.icons;

import java.util.ArrayList;

public abstract class RemoveIcon {

    /**
     * Null until getRemove runs once. After that it holds the built icon.
     */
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

        // The six entries are handed to U0.e.a directly, in the slot the other icons fill with a
        // path's list. Their order is kept as added.
        ArrayList list = new ArrayList<>(32);
        list.add(new U0.n_2(19.0f, 13.0f));
        list.add(new U0.l_2(5.0f));
        list.add(new U0.z_2(-2.0f));
        list.add(new U0.t_2(14.0f));
        list.add(new U0.z_2(2.0f));
        list.add(U0.j_2.c);

        U0.e.a(builder, list, 0, solidBrush);

        vector = builder.b();
        cachedIcon = vector;

        return vector;
    }
}
