/*
 * Two-argument callback whose behaviour is chosen by mode. Mode 0 remembers a ComposeActionLambda
 * built from onDismiss, context, state and scopeState, and passes it with
 * ComposableLambdaHolder.dialogHostLambda to s0.Q1.g. Any other mode wraps a HeaderSlot and a new
 * mode-0 DialogHost in lambdas and passes both to s0.t_2.b, so the outer instance creates the
 * inner one each time it runs.
 */
package app.ui2;

public final class DialogHost implements M5.e {
    public final int mode;
    public final EventViewModel context;
    public final M5.a_2 onDismiss;
    public final v0.V_2 scopeState;
    public final v0.V_2 state;

    public DialogHost(int i9, M5.a_2 actionCallback, EventViewModel eventViewModel, v0.V_2 mutableState, v0.V_2 mutableState2) {
        this.mode = i9;
        this.state = mutableState;
        this.context = eventViewModel;
        this.onDismiss = actionCallback;
        this.scopeState = mutableState2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        kotlin.Unit unit = y5.p_2.a;
        switch (this.mode) {
            case 0:
                v0.n_2 composer = (v0.n_2) obj;
                // T() is the only call made when the low two bits of the int argument equal 2 and
                // composer.C() returns true. For example, 6 (binary 110) can take that branch,
                // while 3 or 4 always take the other one.
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.C()) {
                    composer.Z(-1224400529);
                    boolean changed = composer.h(this.state) | composer.j(this.context) | composer.h(this.onDismiss);
                    Object rememberedValue = composer.N();
                    // A new ComposeActionLambda is made and stored through k0 only when the OR of
                    // the h and j results is true or N() returns v0.k_2.a. scopeState is not part
                    // of that check, so a different scopeState alone keeps the stored lambda.
                    if (changed || rememberedValue == v0.k_2.a) {
                        rememberedValue = new ComposeActionLambda(1, this.onDismiss, this.context, this.state, this.scopeState);
                        composer.k0(rememberedValue);
                    }
                    composer.q(false);
                    s0.Q1.g((M5.a_2) rememberedValue, null, false, null, ComposableLambdaHolder.dialogHostLambda, composer, 196608, 30);
                    break;
                } else {
                    composer.T();
                    break;
                }
            default:
                v0.n_2 composer2 = (v0.n_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer2.C()) {
                    v0.V_2 mutableState3 = this.state;
                    D0.i composableLambda = D0.o_2.d(744554626, new HeaderSlot(11, mutableState3), composer2);
                    EventViewModel eventViewModel2 = this.context;
                    s0.t_2.b(composableLambda, null, D0.o_2.d(727267076, new DialogHost(0, this.onDismiss, eventViewModel2, mutableState3, this.scopeState), composer2), null, 0.0f, null, null, composer2, 390, 250);
                    break;
                } else {
                    composer2.T();
                    break;
                }
        }
        return unit;
    }
}
