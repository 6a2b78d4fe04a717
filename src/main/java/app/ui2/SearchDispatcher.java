/*
 * Holds one row's label, checked state, enabled flag and change callback. On invoke it forwards
 * them, with the received composer, to one of five row composables chosen by variant.
 */
package app.ui2;

import M5.Function2;
import kotlin.Unit;

// Toggle and checkbox row composables sharing one class; the variant selects the target.
public final class SearchDispatcher implements Function2 {

    public final int variant;

    public final String label;

    public final boolean checked;

    public final M5.c_2 onChange;

    public final boolean enabled;

    /**
     * This constructor always selects variant 0, which is AiSettingsScreens.ToggleRow. Like the
     * other constructor, it drops changed.
     */
    public SearchDispatcher(String label, boolean checked, M5.c_2 onChange, boolean enabled, int changed) {
        this.variant = 0;
        this.label = label;
        this.checked = checked;
        this.onChange = onChange;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Each branch unboxes changedArg only as a type check, so a non-Integer second argument
        // throws ClassCastException before any row is drawn. Variants outside 0–3 all end at
        // TicketScreens.toggleRow.
        switch (this.variant) {
            case 0:
                v0.n_2 composer = (v0.n_2) composerArg;
                ((Integer) changedArg).intValue();
                AiSettingsScreens.ToggleRow(v0.b_2.D(7), this.onChange, this.label, composer, this.checked, this.enabled);
                return Unit.INSTANCE;
            case 1:
                v0.n_2 composer2 = (v0.n_2) composerArg;
                ((Integer) changedArg).intValue();
                RegularLineEditor.checkboxRow(v0.b_2.D(7), this.onChange, this.label, composer2, this.checked, this.enabled);
                return Unit.INSTANCE;
            case 2:
                v0.n_2 composer3 = (v0.n_2) composerArg;
                ((Integer) changedArg).intValue();
                PreviewMapper.optionRow(v0.b_2.D(7), this.onChange, this.label, composer3, this.checked, this.enabled);
                return Unit.INSTANCE;
            case 3:
                v0.n_2 composer4 = (v0.n_2) composerArg;
                ((Integer) changedArg).intValue();
                TicketScreens.checkboxRow(v0.b_2.D(7), this.onChange, this.label, composer4, this.checked, this.enabled);
                return Unit.INSTANCE;
            default:
                v0.n_2 composer5 = (v0.n_2) composerArg;
                ((Integer) changedArg).intValue();
                TicketScreens.toggleRow(v0.b_2.D(7), this.onChange, this.label, composer5, this.checked, this.enabled);
                return Unit.INSTANCE;
        }
    }

    /**
     * Takes enabled before onChange, the reverse of the first constructor. Swapping them at a call
     * site fails to compile, because one is boolean and the other M5.c_2.
     */
    public SearchDispatcher(String label, boolean checked, boolean enabled, M5.c_2 onChange, int changed, int variant) {
        this.variant = variant;
        this.label = label;
        this.checked = checked;
        this.enabled = enabled;
        this.onChange = onChange;
    }
}
