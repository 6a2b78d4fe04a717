/*
 * Builds the "Filled.Refresh" vector on the first call and caches it in a public static field, so
 * later calls skip the build and get the same object.
 */
package app.icons;

import cz.valrator.kontrola.data.CommonUtils;

public abstract class RestoreIcon {
    public static androidx.compose.ui.graphics.vector.ImageVector cachedIcon;

    public static final androidx.compose.ui.graphics.vector.ImageVector getRefresh() {
        androidx.compose.ui.graphics.vector.ImageVector v = cachedIcon;
        if (v != null) {
            return v;
        }
        U0.e builder = new U0.e("Filled.Refresh", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 0x60);
        int defaultValue = U0.G_2.a;
        // CommonUtils.startPath, given 17.65 and 6.35, returns the A.v0_2 that every following
        // call goes to.
        A.v0_2 p = CommonUtils.startPath(17.65f, 6.35f);
        p.g(16.2f, 4.9f, 14.21f, 4.0f, 12.0f, 4.0f);
        p.h(-4.42f, 0.0f, -7.99f, 3.58f, -7.99f, 8.0f);
        p.p(3.57f, 8.0f, 7.99f, 8.0f);
        p.h(3.73f, 0.0f, 6.84f, -2.55f, 7.73f, -6.0f);
        p.k(-2.08f);
        p.h(-0.82f, 2.33f, -3.04f, 4.0f, -5.65f, 4.0f);
        p.h(-3.31f, 0.0f, -6.0f, -2.69f, -6.0f, -6.0f);
        p.p(2.69f, -6.0f, 6.0f, -6.0f);
        p.h(1.66f, 0.0f, 3.14f, 0.69f, 4.22f, 1.78f);
        p.l(13.0f, 11.0f);
        p.k(7.0f);
        p.s(4.0f);
        p.m(-2.35f, 2.35f);
        p.e();
        // The brush is built inline here, and the path's field a is read only after the whole
        // chain has run.
        U0.e.a(builder, p.a, 0, new O0.M_2(O0.r_2.b));
        cachedIcon = builder.b();
        return cachedIcon;
    }
}
