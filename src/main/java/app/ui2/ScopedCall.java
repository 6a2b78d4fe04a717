/*
 * Holds label, value, options, enabled, onSelect and flags for one of five selection composables
 * and replays them when invoke is called with a composer. kind picks the target: 0 is
 * AiSettingsScreens.choiceRow, 1 is BookingScreenUtils.FareOptionItem, 2 is
 * RecurringScheduleComponents.SelectionField, 3 is RegularLineEditor.trainDropdown, and any other
 * value is PreviewMapper.renderItems. Every target gets the same arguments in the same order, so a
 * new kind needs only a new case.
 */
package app.ui2;

import java.util.List;

public final class ScopedCall implements M5.e {

    public final int kind;

    public final String label;

    public final String value;

    public final List options;

    public final boolean enabled;

    public final M5.c_2 onSelect;

    public final int flags;

    /**
     * Sets kind to 4, which takes the default branch and renders through
     * PreviewMapper.renderItems. In this parameter list options comes before value.
     */
    public ScopedCall(String label, List options, String value, boolean enabled, M5.c_2 onSelect, int flags) {
        this.kind = 4;
        this.label = label;
        this.options = options;
        this.value = value;
        this.enabled = enabled;
        this.onSelect = onSelect;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                v0.n_2 composer = (v0.n_2) obj;
                ((Integer) obj2).getClass();
                // flags is OR'd with 1 before going through v0.b_2.D; for example, 6 becomes 7 and
                // 7 stays 7.
                int changedInstance = v0.b_2.D(this.flags | 1);
                // Each target takes the flag first, the composer next to last and enabled last.
                AiSettingsScreens.choiceRow(changedInstance, this.onSelect, this.label, this.value, this.options, composer, this.enabled);
                return y5.p_2.a;
            case 1:
                v0.n_2 composer2 = (v0.n_2) obj;
                ((Integer) obj2).getClass();
                int changedInstance2 = v0.b_2.D(this.flags | 1);
                BookingScreenUtils.FareOptionItem(changedInstance2, this.onSelect, this.label, this.value, this.options, composer2, this.enabled);
                return y5.p_2.a;
            case 2:
                v0.n_2 composer3 = (v0.n_2) obj;
                ((Integer) obj2).getClass();
                int changedInstance3 = v0.b_2.D(this.flags | 1);
                RecurringScheduleComponents.SelectionField(changedInstance3, this.onSelect, this.label, this.value, this.options, composer3, this.enabled);
                return y5.p_2.a;
            case 3:
                v0.n_2 composer4 = (v0.n_2) obj;
                ((Integer) obj2).intValue();
                int changedInstance4 = v0.b_2.D(this.flags | 1);
                RegularLineEditor.trainDropdown(changedInstance4, this.onSelect, this.label, this.value, this.options, composer4, this.enabled);
                return y5.p_2.a;
            default:
                v0.n_2 composer5 = (v0.n_2) obj;
                ((Integer) obj2).getClass();
                int changedInstance5 = v0.b_2.D(this.flags | 1);
                PreviewMapper.renderItems(changedInstance5, this.onSelect, this.label, this.value, this.options, composer5, this.enabled);
                return y5.p_2.a;
        }
    }

    /**
     * kind comes from the caller, and values outside 0 to 3 act like 4. Here value comes before
     * options, the reverse of the other constructor.
     */
    public ScopedCall(String label, String value, List options, boolean enabled, M5.c_2 onSelect, int flags, int kind) {
        this.kind = kind;
        this.label = label;
        this.value = value;
        this.options = options;
        this.enabled = enabled;
        this.onSelect = onSelect;
        this.flags = flags;
    }
}
