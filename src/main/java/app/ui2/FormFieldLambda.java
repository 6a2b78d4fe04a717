/*
 * Re-invokes one of two form-field composables with captured arguments: index 0 re-calls
 * AiSettingsScreens.creationFormField, and any other index re-calls
 * AiSettingsScreens.renderFormField. Both get the same field, option list, enabled flag and change
 * callback, plus the composer passed to invoke. Their flags are built from the constant 1 rather
 * than from the flags handed to invoke.
 */
package app.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import cz.valrator.kontrola.data.CreationFormFieldDto;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.List;

public final class FormFieldLambda implements Function2 {
    /**
     * 0 selects creationFormField; every other value, negative ones included, selects
     * renderFormField.
     */
    public final int index;
    public final CreationFormFieldDto field;
    public final List options;
    public final boolean enabled;
    public final Function1 onChange;

    public FormFieldLambda(CreationFormFieldDto creationFormFieldDto, List list, boolean z, Function1 function1, int i, int i2) {
        this.index = i2;
        this.field = creationFormFieldDto;
        this.options = list;
        this.enabled = z;
        this.onChange = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.index;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                CreationFormFieldDto creationFormFieldDto = this.field;
                // The constant 1 sets only the force bit, so the form field recomposes; no other
                // bits from the original call are passed on.
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                List list = this.options;
                boolean z = this.enabled;
                Function1 function1 = this.onChange;
                AiSettingsScreens.creationFormField(creationFormFieldDto, list, z, function1, composer, changed);
                return Unit.INSTANCE;
            default:
                CreationFormFieldDto creationFormFieldDto2 = this.field;
                int changed2 = RecomposeScopeImplKt.updateChangedFlags(1);
                List list2 = this.options;
                boolean z2 = this.enabled;
                Function1 function12 = this.onChange;
                // Same captured values as the index 0 branch; only the target composable differs.
                AiSettingsScreens.renderFormField(creationFormFieldDto2, list2, z2, function12, composer, changed2);
                return Unit.INSTANCE;
        }
    }
}
