/*
 * Builds one Compose ImageVector on first demand and keeps it in a public static field, so later
 * calls return that same object. A build makes a U0.e from a label and four 24.0f values and
 * drives one A.v0_2 through a fixed chain of calls. It then passes that object's field a and a new
 * O0.M_2 to U0.e.a and stores what b() returns.
 */
package app.icons;

public abstract class ContentCopyIcons {
    /**
     * Stays null until the first build; assigning null here makes the next call build again.
     */
    public static androidx.compose.ui.graphics.vector.ImageVector cachedIcon;

    public static final androidx.compose.ui.graphics.vector.ImageVector getContentCopy() {
        androidx.compose.ui.graphics.vector.ImageVector e = cachedIcon;
        if (e != null) {
            return e;
        }

        U0.e vectorBuilder = new U0.e(
                "Filled.ContentCopy",
                24.0f,
                24.0f,
                24.0f,
                24.0f,
                0L,
                0,
                false,
                0x60
        );
        int defaultValue = U0.G_2.a;
        O0.M_2 solidBrush = new O0.M_2(O0.r_2.b);

        A.v0_2 pathBuilder = new A.v0_2(2);
        pathBuilder.n(16.0f, 1.0f);
        pathBuilder.l(4.0f, 1.0f);
        pathBuilder.h(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
        pathBuilder.t(14.0f);
        pathBuilder.k(2.0f);
        pathBuilder.l(4.0f, 3.0f);
        pathBuilder.k(12.0f);
        pathBuilder.l(16.0f, 1.0f);
        pathBuilder.e();
        pathBuilder.n(19.0f, 5.0f);
        pathBuilder.l(8.0f, 5.0f);
        pathBuilder.h(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
        pathBuilder.t(14.0f);
        pathBuilder.h(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
        pathBuilder.k(11.0f);
        pathBuilder.h(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
        pathBuilder.l(21.0f, 7.0f);
        pathBuilder.h(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f);
        pathBuilder.e();
        pathBuilder.n(19.0f, 21.0f);
        pathBuilder.l(8.0f, 21.0f);
        pathBuilder.l(8.0f, 7.0f);
        pathBuilder.k(11.0f);
        pathBuilder.t(14.0f);
        pathBuilder.e();

        U0.e.a(vectorBuilder, pathBuilder.a, 0, solidBrush);
        // Stored before returning, so the null check above ends every later call early.
        cachedIcon = vectorBuilder.b();
        return cachedIcon;
    }
}
