/*
 * Carries an action and a callback and, when invoked with a composer, hands both to
 * AdPreviewKt.renderNewAggregatorForm for variant 0 or to AdPreviewKt.NewSuperadminDialog for any
 * other variant.
 */
package app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ButtonLambda implements Function2 {
    public final int variant;
    public final Function0 action;
    public final Function1 callback;

    public ButtonLambda(Function0 function0, Function1 function1, int i, int i2) {
        this.variant = i2;
        this.action = function0;
        this.callback = function1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                v0.n_2 composer = (v0.n_2) obj;
                ((Integer) obj2).intValue();
                // Unlike ActionLambda2, no captured flags are used here: both branches pass the
                // fixed value 7 through v0.b_2.D, and the Integer second argument is cast and
                // discarded.
                int iUpdateChangedFlags = v0.b_2.D(7);
                AdPreviewKt.renderNewAggregatorForm(this.action, this.callback, composer, iUpdateChangedFlags);
                return Unit.INSTANCE;
            default:
                v0.n_2 composer2 = (v0.n_2) obj;
                ((Integer) obj2).intValue();
                int iUpdateChangedFlags2 = v0.b_2.D(7);
                AdPreviewKt.NewSuperadminDialog(this.action, this.callback, composer2, iUpdateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
