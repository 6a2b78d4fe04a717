/*
 * Lazily builds the "Filled.CloudUpload" vector and caches it in a public static field. The first
 * call builds it, and every later call returns the stored object.
 */
package app.icons;

import cz.valrator.kontrola.data.CommonUtils;

public abstract class PainterProvider {
    public static androidx.compose.ui.graphics.vector.ImageVector cachedIcon;

    public static final androidx.compose.ui.graphics.vector.ImageVector getCloudUpload() {
        androidx.compose.ui.graphics.vector.ImageVector e = PainterProvider.cachedIcon;
        if (e != null) {
            return e;
        }

        U0.e vectorBuilder = new U0.e(
                "Filled.CloudUpload",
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

        // CommonUtils.startPath, called with 19.35 and 10.04, supplies the A.v0_2 that receives
        // every call below.
        A.v0_2 path = CommonUtils.startPath(19.35f, 10.04f);
        path.g(18.67f, 6.59f, 15.64f, 4.0f, 12.0f, 4.0f);
        path.g(9.11f, 4.0f, 6.6f, 5.64f, 5.35f, 8.04f);
        path.g(2.34f, 8.36f, 0.0f, 10.91f, 0.0f, 14.0f);
        path.h(0.0f, 3.31f, 2.69f, 6.0f, 6.0f, 6.0f);
        path.k(13.0f);
        path.h(2.76f, 0.0f, 5.0f, -2.24f, 5.0f, -5.0f);
        path.h(0.0f, -2.64f, -2.05f, -4.78f, -4.65f, -4.96f);
        path.e();
        path.n(14.0f, 13.0f);
        path.t(4.0f);
        path.k(-4.0f);
        path.t(-4.0f);
        path.j(7.0f);
        path.m(5.0f, -5.0f);
        path.m(5.0f, 5.0f);
        path.k(-3.0f);
        path.e();

        // icon is the same object as path, not a copy.
        A.v0_2 icon = path;

        U0.e.a(vectorBuilder, icon.a, 0, solidBrush);

        // The assignment expression stores the result and yields it, so the returned object and
        // the cached one are identical.
        return (PainterProvider.cachedIcon = vectorBuilder.b());
    }

}
