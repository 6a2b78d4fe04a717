/*
 * Restarts the price check UI: invoke takes a composer and an int and calls
 * FareComposables.showPriceCheck with the captured workspace, the dismiss and confirm callbacks
 * and that composer. Both branches of the variant switch make this call with
 * updateChangedFlags(1), so the int argument's value is never passed on.
 */
package app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import runtime.SlotComposer;

public final class PriceCheckInvoker implements Function2 {
    public final int variant;
    /**
     * Holds the FareWorkspace received as categoryState; it becomes the first argument to
     * showPriceCheck.
     */
    public final FareWorkspace web;
    public final Function0 onDismiss;
    public final Function1 onConfirm;

    public PriceCheckInvoker(FareWorkspace categoryState, Function0 onDismiss, Function1 function1, int i, int i2) {
        this.variant = i2;
        this.web = categoryState;
        this.onDismiss = onDismiss;
        this.onConfirm = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                obj2 = ((Number) obj2).intValue();
                SlotComposer composer = (SlotComposer) obj;
                FareComposables.showPriceCheck(this.web, this.onDismiss, this.onConfirm, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                obj2 = ((Number) obj2).intValue();
                SlotComposer composer2 = (SlotComposer) obj;
                FareComposables.showPriceCheck(this.web, this.onDismiss, this.onConfirm, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
