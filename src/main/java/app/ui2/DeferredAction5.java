/*
 * Composable content lambda that forwards its captured list, title, enabled flag and callback to
 * one of three list renderers chosen by variant. It passes along the composer it receives,
 * together with fixed change flags run through v0.b_2.D.
 */
package app.ui2;

import java.util.List;

public final class DeferredAction5 implements M5.e {
    public final int variant;
    public final M5.c_2 $onBack;
    public final boolean $enabled;
    public final List $reservations;
    public final String $title;

    /**
     * The second int argument selects the variant; the list, title, flag and callback are stored
     * in the order the renderers expect them.
     */
    public DeferredAction5(int i, int i2, M5.c_2 function1, String str, List list, boolean z) {
        this.variant = i2;
        this.$reservations = list;
        this.$title = str;
        this.$enabled = z;
        this.$onBack = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                v0.n_2 composer = (v0.n_2) obj;
                ((Integer) obj2).getClass();
                // Only variant 0 uses 3073 here; the others pass 1.
                int changedFlags = v0.b_2.D(3073);
                boolean z = this.$enabled;
                M5.c_2 function1 = this.$onBack;
                FareComposables.showChoiceList(this.$reservations, this.$title, z, function1, composer, changedFlags);
                return y5.p_2.a;
            case 1:
                v0.n_2 composer2 = (v0.n_2) obj;
                ((Integer) obj2).getClass();
                int changedFlags2 = v0.b_2.D(1);
                boolean z2 = this.$enabled;
                M5.c_2 function12 = this.$onBack;
                ReservationManagementScreen.showSeatReassignmentPicker(this.$reservations, this.$title, z2, function12, composer2, changedFlags2);
                return y5.p_2.a;
            case 2:
                v0.n_2 composer3 = (v0.n_2) obj;
                ((Integer) obj2).getClass();
                int changedFlags3 = v0.b_2.D(1);
                boolean z3 = this.$enabled;
                M5.c_2 function13 = this.$onBack;
                // Variant 2 and the default make the same renderList call, so both render
                // identically.
                PreviewMapper.renderList(this.$reservations, this.$title, z3, function13, composer3, changedFlags3);
                return y5.p_2.a;
            default:
                v0.n_2 composer4 = (v0.n_2) obj;
                ((Integer) obj2).getClass();
                int changedFlags4 = v0.b_2.D(1);
                boolean z4 = this.$enabled;
                M5.c_2 function14 = this.$onBack;
                PreviewMapper.renderList(this.$reservations, this.$title, z4, function14, composer4, changedFlags4);
                return y5.p_2.a;
        }
    }
}
