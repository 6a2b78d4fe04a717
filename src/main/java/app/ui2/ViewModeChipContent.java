/*
 * Supplies content for a ViewMode when invoked with a v0.n_2 composer and an int flags value: kind
 * 0 passes the mode's label to s0.H3_2.b, and any other kind picks an icon by the mode's ordinal
 * and passes it to s0.U0_2.a. Two of the three icons are built from path data on first use and
 * kept in static fields of Z3.j3_2 and Z3.G2_2, so later calls reuse the same ImageVector; the
 * third comes from the Material icons library.
 */
package app.ui2;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.MapKt;
import cz.valrator.kontrola.data.CommonUtils;

public final class ViewModeChipContent implements M5.e {

    public final int kind;

    public final ViewMode monthType;

    public ViewModeChipContent(ViewMode monthType, int kind) {
        this.kind = kind;
        this.monthType = monthType;
    }

    @Override // M5.e
    public final Object invoke(Object obj, Object obj2) {
        kotlin.Unit unit = y5.p_2.a;
        ViewMode monthType = this.monthType;
        switch (this.kind) {
            case 0:
                v0.n_2 composer = (v0.n_2) obj;
                // Low bits equal to 2 with composer.C() true lead to composer.T() and nothing
                // else; flags 2 or 6 qualify, while 1 or 3 do not.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.C()) {
                    composer.T();
                    return unit;
                }
                s0.H3_2.b(monthType.getLabel(), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                return unit;
            default:
                v0.n_2 composer2 = (v0.n_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.C()) {
                    composer2.T();
                    return unit;
                }
                // Icons follow ViewMode's declaration order, not its names: ordinal 0 gets the
                // vector named AutoMirrored.Filled.List, 1 the one named Filled.CalendarMonth, 2
                // the Material map icon. Reordering or adding constants changes this mapping, and
                // any ordinal above 2 throws NoWhenBranchMatchedException.
                int ordinal = monthType.ordinal();
                androidx.compose.ui.graphics.vector.ImageVector icon;
                int defaultTint;
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            throw new kotlin.NoWhenBranchMatchedException();
                        }
                        icon = MapKt.getMap(Icons.Filled.INSTANCE);
                    } else {
                        // The icon is built only while Z3.j3_2.a is null, and the result is
                        // written back to it at the end of this block, so later calls take the
                        // stored vector.
                        icon = Z3.j3_2.a;
                        if (icon == null) {
                            // The builder gets the name Filled.CalendarMonth, four 24.0f values
                            // and false, where the list builder below passes true.
                            U0.e builder = new U0.e("Filled.CalendarMonth", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                            defaultTint = U0.G_2.a;
                            O0.M_2 brush = new O0.M_2(O0.r_2.b);
                            // The path is laid out in eight groups, each opened by n(...) or
                            // CommonUtils.configureVector(...) and closed by e().
                            A.v0_2 path = new A.v0_2(2);
                            path.n(19.0f, 4.0f);
                            path.k(-1.0f);
                            path.s(2.0f);
                            path.k(-2.0f);
                            path.t(2.0f);
                            path.j(8.0f);
                            path.s(2.0f);
                            path.j(6.0f);
                            path.t(2.0f);
                            path.j(5.0f);
                            path.g(3.89f, 4.0f, 3.01f, 4.9f, 3.01f, 6.0f);
                            path.l(3.0f, 20.0f);
                            path.h(0.0f, 1.1f, 0.89f, 2.0f, 2.0f, 2.0f);
                            path.k(14.0f);
                            path.h(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                            path.s(6.0f);
                            path.g(21.0f, 4.9f, 20.1f, 4.0f, 19.0f, 4.0f);
                            path.e();
                            path.n(19.0f, 20.0f);
                            path.j(5.0f);
                            path.s(10.0f);
                            path.k(14.0f);
                            path.s(20.0f);
                            path.e();
                            path.n(9.0f, 14.0f);
                            path.j(7.0f);
                            path.t(-2.0f);
                            path.k(2.0f);
                            path.s(14.0f);
                            path.e();
                            CommonUtils.configureVector(path, 13.0f, 14.0f, -2.0f, -2.0f);
                            path.k(2.0f);
                            path.s(14.0f);
                            path.e();
                            path.n(17.0f, 14.0f);
                            path.k(-2.0f);
                            path.t(-2.0f);
                            path.k(2.0f);
                            path.s(14.0f);
                            path.e();
                            path.n(9.0f, 18.0f);
                            path.j(7.0f);
                            path.t(-2.0f);
                            path.k(2.0f);
                            path.s(18.0f);
                            path.e();
                            path.n(13.0f, 18.0f);
                            path.k(-2.0f);
                            path.t(-2.0f);
                            path.k(2.0f);
                            path.s(18.0f);
                            path.e();
                            CommonUtils.configureVector(path, 17.0f, 18.0f, -2.0f, -2.0f);
                            path.k(2.0f);
                            path.s(18.0f);
                            path.e();
                            // U0.e.a receives the builder, the collected path data path.a, 0 and
                            // the brush made from O0.r_2.b; builder.b() then yields the
                            // ImageVector that is stored.
                            U0.e.a(builder, path.a, 0, brush);
                            icon = builder.b();
                            Z3.j3_2.a = icon;
                        }
                    }
                } else {
                    icon = Z3.G2_2.a;
                    // Same build-once pattern as the calendar branch, with Z3.G2_2.a as the store.
                    if (icon == null) {
                        // Apart from the name, true in the eighth argument is the only difference
                        // from the calendar builder's arguments.
                        U0.e builder2 = new U0.e("AutoMirrored.Filled.List", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, true, 96);
                        defaultTint = U0.G_2.a;
                        O0.M_2 brush2 = new O0.M_2(O0.r_2.b);
                        // Six groups follow, each opened by n(...) or
                        // CommonUtils.configureVector(...) and closed by e().
                        A.v0_2 path2 = new A.v0_2(2);
                        path2.n(3.0f, 13.0f);
                        path2.k(2.0f);
                        path2.t(-2.0f);
                        path2.l(3.0f, 11.0f);
                        path2.t(2.0f);
                        path2.e();
                        CommonUtils.configureVector(path2, 3.0f, 17.0f, 2.0f, -2.0f);
                        path2.l(3.0f, 15.0f);
                        path2.t(2.0f);
                        path2.e();
                        path2.n(3.0f, 9.0f);
                        path2.k(2.0f);
                        path2.l(5.0f, 7.0f);
                        path2.l(3.0f, 7.0f);
                        path2.t(2.0f);
                        path2.e();
                        CommonUtils.configureVector(path2, 7.0f, 13.0f, 14.0f, -2.0f);
                        path2.l(7.0f, 11.0f);
                        path2.t(2.0f);
                        path2.e();
                        CommonUtils.configureVector(path2, 7.0f, 17.0f, 14.0f, -2.0f);
                        path2.l(7.0f, 15.0f);
                        path2.t(2.0f);
                        path2.e();
                        path2.n(7.0f, 7.0f);
                        path2.t(2.0f);
                        path2.k(14.0f);
                        path2.l(21.0f, 7.0f);
                        path2.l(7.0f, 7.0f);
                        path2.e();
                        U0.e.a(builder2, path2.a, 0, brush2);
                        icon = builder2.b();
                        Z3.G2_2.a = icon;
                    }
                }
                // Whichever branch ran, the chosen icon goes to s0.U0_2.a with composer2 and the
                // fixed ints 48 and 12.
                s0.U0_2.a(icon, null, null, 0L, composer2, 48, 12);
                return unit;
        }
    }
}
