/*
 * A two-argument composable lambda that calls one of four composables with the same flags, change
 * callback, label, value and item list. Variant 0 targets the organizer dropdown, 1 the fare
 * section header, 2 the seat layout choice field, and any other variant the volunteer chip group.
 * The second argument is read as a number, but its value is not used.
 */
package app.ui2;

import app.moderation.internal.VolunteerScreensKt;

import java.util.List;

public final class ComposableDelegate implements M5.e {
    public final int variant;
    public final String label;
    public final String value;
    public final List items;
    public final M5.c_2 onChange;
    public final int changedFlags;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        List list = this.items;
        String str = this.value;
        M5.c_2 function1 = this.onChange;
        String str2 = this.label;
        int i2 = this.changedFlags;
        switch (i) {
            case 0:
                v0.n_2 c = (v0.n_2) obj;
                ((Number) obj2).intValue();
                // The stored flags get bit 0 set before going through v0.b_2.D. All four branches
                // pass this the same way and in the same argument order.
                EventComposables.OrganizerDropdown(v0.b_2.D(i2 | 1), function1, str2, str, list, c);
                return y5.p_2.a;
            case 1:
                v0.n_2 composer = (v0.n_2) obj;
                ((Number) obj2).intValue();
                FareComposables.FareSectionHeader(v0.b_2.D(i2 | 1), function1, str2, str, list, composer);
                return y5.p_2.a;
            case 2:
                v0.n_2 c2 = (v0.n_2) obj;
                ((Number) obj2).intValue();
                SeatLayoutScreens.ChoiceField(v0.b_2.D(i2 | 1), function1, str2, str, list, c2);
                return y5.p_2.a;
            default:
                v0.n_2 composer2 = (v0.n_2) obj;
                ((Number) obj2).intValue();
                VolunteerScreensKt.showChipGroup(v0.b_2.D(i2 | 1), function1, str2, str, list, composer2);
                return y5.p_2.a;
        }
    }
    /**
     * The first int becomes changedFlags and the second the variant. The first String is the label
     * and the second the value.
     */
    public ComposableDelegate(int i, int i2, M5.c_2 function1, String str, String str2, List list) {
        this.variant = i2;
        this.label = str;
        this.value = str2;
        this.items = list;
        this.onChange = function1;
        this.changedFlags = i;
    }
}
