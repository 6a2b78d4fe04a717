/*
 * Re-invokes one of two confirmation dialogs with a Composer: FareComposables.ConfirmDialog for
 * kind 0 and SeatLayoutScreens.ConfirmDialog for kind 1, each given the stored tag, label, enabled
 * flag and both callbacks.
 */
package app.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DialogLambda3 implements Function2 {
    public final int $classId;
    public final boolean $enabled;
    public final String $label;
    public final Function0 $onCancel;
    public final Function0 $onConfirm;
    public final String $tag;

    public DialogLambda3(String str, String str2, boolean z, Function0 function0, Function0 function02, int i) {
        this.$classId = 0;
        this.$tag = str;
        this.$label = str2;
        this.$enabled = z;
        this.$onConfirm = function0;
        this.$onCancel = function02;
    }

    /**
     * Takes the same values as the other constructor with the label and enabled flag in swapped
     * order; which constructor is called alone decides the kind.
     */
    public DialogLambda3(String str, boolean z, String str2, Function0 function0, Function0 function02, int i) {
        this.$classId = 1;
        this.$tag = str;
        this.$enabled = z;
        this.$label = str2;
        this.$onConfirm = function0;
        this.$onCancel = function02;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        Integer num = (Integer) obj2;
        switch (this.$classId) {
            case 0:
                num.getClass();
                // The Integer argument is only null-checked. Both branches pass fixed flag
                // constants through updateChangedFlags, 3079 here and 3073 below, rather than any
                // stored value.
                FareComposables.ConfirmDialog(RecomposeScopeImplKt.updateChangedFlags(3079), this.$onConfirm, this.$onCancel, this.$tag, this.$label, composer, this.$enabled);
                return Unit.INSTANCE;
            default:
                num.getClass();
                SeatLayoutScreens.ConfirmDialog(RecomposeScopeImplKt.updateChangedFlags(3073), this.$onConfirm, this.$onCancel, this.$tag, this.$label, composer, this.$enabled);
                return Unit.INSTANCE;
        }
    }
}
