/*
 * Restarts the reason dialog by calling SeatLayoutScreens.ReasonDialog again with the texts,
 * booleans and callbacks captured at construction and the composer handed to invoke. The int
 * handed to invoke is not forwarded. The stored flags value goes in as the last argument, after
 * the computed changed mask.
 */
package app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import runtime.SlotComposer;

public final class ReasonDialogInvoker implements Function2 {
    public final String title;
    public final String message;
    public final boolean isRequired;
    public final String reason;
    public final boolean isEnabled;
    public final String hint;
    public final boolean isLoading;
    public final Function1 onReasonChange;
    public final Function0 onConfirm;
    public final Function0 onDismiss;
    /**
     * Taken from the last constructor argument and forwarded unchanged as ReasonDialog's final
     * parameter on every call.
     */
    public final int flags;

    public ReasonDialogInvoker(String str, String str2, boolean z, String str3, boolean z2, String str4, boolean z3, Function1 function1, Function0 onConfirm, Function0 onDismiss, int i, int i2) {
        this.title = str;
        this.message = str2;
        this.isRequired = z;
        this.reason = str3;
        this.isEnabled = z2;
        this.hint = str4;
        this.isLoading = z3;
        this.onReasonChange = function1;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
        this.flags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Throws ClassCastException if the second argument is not a Number.
        obj2 = ((Number) obj2).intValue();
        SlotComposer composer = (SlotComposer) obj;
        // The changed mask is the constant 113246209 run through RecomposeScopeImplKt.updateChangedFlags rather than a
        // stored value, so every restart reports the same flags.
        SeatLayoutScreens.ReasonDialog(this.title, this.message, this.isRequired, this.reason, this.isEnabled, this.hint, this.isLoading, this.onReasonChange, this.onConfirm, this.onDismiss, composer, RecomposeScopeImplKt.updateChangedFlags(113246209), this.flags);
        return Unit.INSTANCE;
    }
}
