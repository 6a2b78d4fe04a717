/*
 * Hands a held customer risk alert to a Function1 callback when invoked. Both variants pass the
 * same alert reference and return Unit.INSTANCE.
 */
package app.ui2;

import cz.valrator.kontrola.data.CustomerRiskAlertDto;

import kotlin.Unit;

public final class RiskAlertInvoker implements M5.ActionCallback {
    public final int variant;
    public final CustomerRiskAlertDto alert;
    public final kotlin.jvm.functions.Function1 callback;

    public RiskAlertInvoker(kotlin.jvm.functions.Function1 function1, CustomerRiskAlertDto customerRiskAlertDto, int i) {
        this.variant = i;
        this.callback = function1;
        this.alert = customerRiskAlertDto;
    }

    @Override // M5.ActionCallback
    public final Object invoke() {
        Unit unit;
        // Variant 0 and every other value take identical paths, so the variant has no effect on
        // what the callback receives.
        switch (this.variant) {
            case 0:
                this.callback.invoke(this.alert);
                unit = Unit.INSTANCE;
                break;
            default:
                this.callback.invoke(this.alert);
                unit = Unit.INSTANCE;
                break;
        }
        return unit;
    }
}
