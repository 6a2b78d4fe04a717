/*
 * Adapts a stored set of toggle-row arguments to the two-argument composable lambda shape. invoke
 * casts the first argument to Composer and forwards the six stored values with it to
 * FareComposables.LabeledToggleRow.
 */
package app.ui2;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FormFieldCallback implements Function2 {

    public final String label;

    public final boolean checked;

    public final boolean enabled;

    public final String description;

    public final Function1 onChange;

    public final int changed;

    public final int defaults;

    public FormFieldCallback(String label, boolean checked, boolean enabled, String description, Function1 onChange, int changed, int defaults) {
        this.label = label;
        this.checked = checked;
        this.enabled = enabled;
        this.description = description;
        this.onChange = onChange;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is forced on before the mask reaches v0.b_2.D; for example, a changed of 6 becomes
        // 7.
        int i = v0.b_2.D(this.changed | 1);
        FareComposables.LabeledToggleRow(this.label, this.checked, this.enabled, this.description, this.onChange, composer, i, this.defaults);
        return Unit.INSTANCE;
    }
}
