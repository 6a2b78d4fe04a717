/*
 * Builds the vector labelled "Filled.ConfirmationNumber" once and caches it in a public static
 * field that each call reads first. The build runs one fixed chain of calls on a single A.v0_2 and
 * hands one step of that chain to CommonUtils.configureVector. It then passes the builder's field
 * a and a solid O0.M_2 to U0.e.a and stores the result of b().
 */
package app.icons;

import cz.valrator.kontrola.data.CommonUtils;

public abstract class IconEmpty {
    /**
     * Null until first use; after that, later calls return this exact object.
     */
    public static androidx.compose.ui.graphics.vector.ImageVector cachedIcon;

    public static final androidx.compose.ui.graphics.vector.ImageVector getConfirmationNumber() {
        androidx.compose.ui.graphics.vector.ImageVector e = cachedIcon;
        if (e != null) {
            return e;
        }

        U0.e vectorBuilder = new U0.e(
                "Filled.ConfirmationNumber",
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
        pathBuilder.n(22.0f, 10.0f);
        pathBuilder.s(6.0f);
        pathBuilder.h(0.0f, -1.11f, -0.9f, -2.0f, -2.0f, -2.0f);
        pathBuilder.j(4.0f);
        pathBuilder.g(2.9f, 4.0f, 2.01f, 4.89f, 2.01f, 6.0f);
        pathBuilder.t(4.0f);
        pathBuilder.g(3.11f, 10.0f, 4.0f, 10.9f, 4.0f, 12.0f);
        pathBuilder.p(-0.89f, 2.0f, -2.0f, 2.0f);
        pathBuilder.t(4.0f);
        pathBuilder.h(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
        pathBuilder.k(16.0f);
        pathBuilder.h(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
        pathBuilder.t(-4.0f);
        pathBuilder.h(-1.1f, 0.0f, -2.0f, -0.9f, -2.0f, -2.0f);
        pathBuilder.o(20.9f, 10.0f, 22.0f, 10.0f);
        pathBuilder.e();

        // This run and the next share one call shape, k(-2), t(-2), k(2), then s with the starting
        // y; only that y differs: 17.5 here, 13.0 next, and 8.5 in the third run.
        pathBuilder.n(13.0f, 17.5f);
        pathBuilder.k(-2.0f);
        pathBuilder.t(-2.0f);
        pathBuilder.k(2.0f);
        pathBuilder.s(17.5f);
        pathBuilder.e();
        pathBuilder.n(13.0f, 13.0f);
        pathBuilder.k(-2.0f);
        pathBuilder.t(-2.0f);
        pathBuilder.k(2.0f);
        pathBuilder.s(13.0f);
        pathBuilder.e();
        // Receives the same builder in the middle of the chain, so moving this call changes the
        // order of calls that builder sees.
        CommonUtils.configureVector(pathBuilder, 13.0f, 8.5f, -2.0f, -2.0f);
        pathBuilder.k(2.0f);
        pathBuilder.s(8.5f);
        pathBuilder.e();

        U0.e.a(vectorBuilder, pathBuilder.a, 0, solidBrush);
        cachedIcon = vectorBuilder.b();
        return cachedIcon;
    }
}
