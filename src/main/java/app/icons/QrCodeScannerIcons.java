/*
 * Builds the "Filled.QrCodeScanner" vector once and caches it in a public static field; each call
 * checks that field and builds only when it is null. The build is one fixed chain of calls on a
 * single A.v0_2, split into runs that each end in e(), and two of those runs begin through
 * CommonUtils.configureVector. The builder's field a and a solid O0.M_2 then go to U0.e.a, and the
 * result of b() is stored.
 */
package app.icons;

import cz.valrator.kontrola.data.CommonUtils;

public abstract class QrCodeScannerIcons {
    /**
     * Public and mutable: any code can read it, and setting it to null makes the next call
     * rebuild.
     */
    public static androidx.compose.ui.graphics.vector.ImageVector cachedIcon;

    public static final androidx.compose.ui.graphics.vector.ImageVector getQrCodeScanner() {
        androidx.compose.ui.graphics.vector.ImageVector e = cachedIcon;
        if (e != null) {
            return e;
        }
        U0.e vectorBuilder = new U0.e("Filled.QrCodeScanner", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
        int defaultValue = U0.G_2.a;
        O0.M_2 solidBrush = new O0.M_2(O0.r_2.b);
        A.v0_2 pathBuilder = new A.v0_2(2);
        // This run and the one starting at 9.5, 14.5 use the same calls, with every y argument 8
        // higher there. The run at 17.5, 6.5 shifts x by 8 instead and uses k(-6) where this one
        // has j(5).
        pathBuilder.n(9.5f, 6.5f);
        pathBuilder.t(3.0f);
        pathBuilder.k(-3.0f);
        pathBuilder.t(-3.0f);
        pathBuilder.j(9.5f);
        pathBuilder.n(11.0f, 5.0f);
        pathBuilder.j(5.0f);
        pathBuilder.t(6.0f);
        pathBuilder.k(6.0f);
        pathBuilder.s(5.0f);
        pathBuilder.l(11.0f, 5.0f);
        pathBuilder.e();
        pathBuilder.n(9.5f, 14.5f);
        pathBuilder.t(3.0f);
        pathBuilder.k(-3.0f);
        pathBuilder.t(-3.0f);
        pathBuilder.j(9.5f);
        pathBuilder.n(11.0f, 13.0f);
        pathBuilder.j(5.0f);
        pathBuilder.t(6.0f);
        pathBuilder.k(6.0f);
        pathBuilder.s(13.0f);
        pathBuilder.l(11.0f, 13.0f);
        pathBuilder.e();
        pathBuilder.n(17.5f, 6.5f);
        pathBuilder.t(3.0f);
        pathBuilder.k(-3.0f);
        pathBuilder.t(-3.0f);
        pathBuilder.j(17.5f);
        pathBuilder.n(19.0f, 5.0f);
        pathBuilder.k(-6.0f);
        pathBuilder.t(6.0f);
        pathBuilder.k(6.0f);
        pathBuilder.s(5.0f);
        pathBuilder.l(19.0f, 5.0f);
        pathBuilder.e();
        // The small runs from here through the one at 17.5, 17.5 keep their arguments on a 1.5
        // step between 13 and 19.
        pathBuilder.n(13.0f, 13.0f);
        pathBuilder.k(1.5f);
        pathBuilder.t(1.5f);
        pathBuilder.j(13.0f);
        pathBuilder.s(13.0f);
        pathBuilder.e();
        pathBuilder.n(14.5f, 14.5f);
        pathBuilder.j(16.0f);
        pathBuilder.s(16.0f);
        pathBuilder.k(-1.5f);
        pathBuilder.s(14.5f);
        pathBuilder.e();
        pathBuilder.n(16.0f, 13.0f);
        pathBuilder.k(1.5f);
        pathBuilder.t(1.5f);
        pathBuilder.j(16.0f);
        pathBuilder.s(13.0f);
        pathBuilder.e();
        // Takes the same builder in the middle of the chain with 13, 16, 1.5 and 1.5. It must stay
        // between the e() above and the j call below for the builder to see calls in this order.
        CommonUtils.configureVector(pathBuilder, 13.0f, 16.0f, 1.5f, 1.5f);
        pathBuilder.j(13.0f);
        pathBuilder.s(16.0f);
        pathBuilder.e();
        pathBuilder.n(14.5f, 17.5f);
        pathBuilder.j(16.0f);
        pathBuilder.s(19.0f);
        pathBuilder.k(-1.5f);
        pathBuilder.s(17.5f);
        pathBuilder.e();
        CommonUtils.configureVector(pathBuilder, 16.0f, 16.0f, 1.5f, 1.5f);
        pathBuilder.j(16.0f);
        pathBuilder.s(16.0f);
        pathBuilder.e();
        pathBuilder.n(17.5f, 14.5f);
        pathBuilder.j(19.0f);
        pathBuilder.s(16.0f);
        pathBuilder.k(-1.5f);
        pathBuilder.s(14.5f);
        pathBuilder.e();
        pathBuilder.n(17.5f, 17.5f);
        pathBuilder.j(19.0f);
        pathBuilder.s(19.0f);
        pathBuilder.k(-1.5f);
        pathBuilder.s(17.5f);
        pathBuilder.e();
        // The last four runs start at 22, 7; 22, 22; 2, 22; and 2, 2, and each uses only 2, 3 and
        // 5 as relative step sizes.
        pathBuilder.n(22.0f, 7.0f);
        pathBuilder.k(-2.0f);
        pathBuilder.s(4.0f);
        pathBuilder.k(-3.0f);
        pathBuilder.s(2.0f);
        pathBuilder.k(5.0f);
        pathBuilder.s(7.0f);
        pathBuilder.e();
        pathBuilder.n(22.0f, 22.0f);
        pathBuilder.t(-5.0f);
        pathBuilder.k(-2.0f);
        pathBuilder.t(3.0f);
        pathBuilder.k(-3.0f);
        pathBuilder.t(2.0f);
        pathBuilder.j(22.0f);
        pathBuilder.e();
        pathBuilder.n(2.0f, 22.0f);
        pathBuilder.k(5.0f);
        pathBuilder.t(-2.0f);
        pathBuilder.j(4.0f);
        pathBuilder.t(-3.0f);
        pathBuilder.j(2.0f);
        pathBuilder.s(22.0f);
        pathBuilder.e();
        pathBuilder.n(2.0f, 2.0f);
        pathBuilder.t(5.0f);
        pathBuilder.k(2.0f);
        pathBuilder.s(4.0f);
        pathBuilder.k(3.0f);
        pathBuilder.s(2.0f);
        pathBuilder.j(2.0f);
        pathBuilder.e();
        U0.e.a(vectorBuilder, pathBuilder.a, 0, solidBrush);
        // Stores and returns in one expression, so the cached and returned objects are identical.
        return (cachedIcon = vectorBuilder.b());
    }
}
