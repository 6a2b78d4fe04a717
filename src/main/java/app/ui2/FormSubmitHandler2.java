/*
 * Bundles the arguments of FareComposables.EventWizardOccurrenceForm so the form can be composed
 * later through a two-argument lambda. invoke casts the first argument to Composer and requires
 * the second to be an Integer. It forwards options, form group, values, callback, items, enabled
 * and label in that order. Both switch branches build the mask from the constant 1 via v0.b_2.D
 * and return Unit.
 */
package app.ui2;

import androidx.compose.runtime.Composer;

import cz.valrator.kontrola.data.CreationFormGroupDto;
import cz.valrator.kontrola.data.EventWizardOptionsDto;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FormSubmitHandler2 implements Function2 {

    // Selects which of the shared lambda bodies runs.
    public final int variant;

    public final EventWizardOptionsDto options;

    public final CreationFormGroupDto formGroup;

    public final Map values;

    public final Function1 callback;

    public final List items;

    public final boolean enabled;

    public final String label;

    /**
     * Only variant and the seven form arguments are stored. Variant is the last parameter, after
     * changed.
     */
    public FormSubmitHandler2(
            EventWizardOptionsDto options,
            CreationFormGroupDto formGroup,
            Map values,
            Function1 callback,
            List items,
            boolean enabled,
            String label,
            int changed,
            int variant
    ) {
        this.variant = variant;
        this.options = options;
        this.formGroup = formGroup;
        this.values = values;
        this.callback = callback;
        this.items = items;
        this.enabled = enabled;
        this.label = label;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Variant 0 and every other value make the same EventWizardOccurrenceForm call, with the
        // same stored arguments and mask.
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int i = v0.b_2.D(1);
                // The stored values go out in constructor order, with the Composer and mask
                // appended last.
                FareComposables.EventWizardOccurrenceForm(
                        this.options,
                        this.formGroup,
                        this.values,
                        this.callback,
                        this.items,
                        this.enabled,
                        this.label,
                        composer,
                        i
                );
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int changed = v0.b_2.D(1);
                FareComposables.EventWizardOccurrenceForm(
                        this.options,
                        this.formGroup,
                        this.values,
                        this.callback,
                        this.items,
                        this.enabled,
                        this.label,
                        composer2,
                        changed
                );
                return Unit.INSTANCE;
        }
    }
}
