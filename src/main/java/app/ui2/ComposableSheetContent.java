/*
 * A two-argument callback whose content nests another instance of this same class. With kind 0 it
 * builds or reuses a SettingsAction from the selector, onAction and both state holders. It passes
 * that action to s0.Q1.g, with the negation of FareComposables.readBooleanState on stateOne as the
 * third argument. Any other kind calls s0.t_2.b with ComponentTokens.cardShape and wraps a new
 * kind-0 instance through D0.o_2.d. In both branches, when the second argument's two low bits
 * equal 2 and composer.C() returns true, only composer.T() is called.
 */
package app.ui2;

public final class ComposableSheetContent implements M5.e {
    public final MileageTariffSelector viewModel;
    public final M5.a_2 onAction;
    public final v0.V_2 stateOne;
    public final v0.V_2 stateTwo;
    public final int kind;

    public ComposableSheetContent(MileageTariffSelector viewModel, M5.a_2 onAction, v0.V_2 stateOne, v0.V_2 stateTwo, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.onAction = onAction;
        this.stateOne = stateOne;
        this.stateTwo = stateTwo;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        switch (this.kind) {
            case 0: {
                v0.n_2 composer = (v0.n_2) object;
                // Only the two low bits are tested, so 2, 6 and 10 match while 0, 1 and 3 do not.
                if ((((Number) object2).intValue() & 3) == 2 && composer.C()) {
                    composer.T();
                } else {
                    composer.Z(-1224400529);
                    MileageTariffSelector selector = this.viewModel;
                    boolean selectorChanged = composer.h(selector);
                    M5.a_2 action = this.onAction;
                    boolean changed = selectorChanged | composer.h(action);
                    Object remembered = composer.N();
                    v0.V_2 state = this.stateOne;
                    // Recreate the remembered action when the selector or the callback changes.
                    if (changed || remembered == v0.k_2.a) {
                        // onAction is cast to Function0 here, so the stored callback must also
                        // implement that interface or the cast throws.
                        remembered = new SettingsAction(selector, (kotlin.jvm.functions.Function0) action, state, this.stateTwo);
                        composer.k0(remembered);
                    }
                    kotlin.Function actionFunction = (kotlin.Function) remembered;
                    composer.q(false);
                    s0.Q1.g((M5.a_2) actionFunction, null, !FareComposables.readBooleanState(state), null, ComponentTokens.cardColor, composer, 196608, 26);
                }
                return y5.p_2.a;
            }
            default: {
                v0.n_2 composer = (v0.n_2) object;
                if ((((Number) object2).intValue() & 3) == 2 && composer.C()) {
                    composer.T();
                } else {
                    D0.i content = ComponentTokens.cardShape;
                    v0.V_2 first = this.stateOne;
                    v0.V_2 second = this.stateTwo;
                    // The nested instance is always built with kind 0, so this branch hands its
                    // inner content to the case 0 path.
                    s0.t_2.b(content, null, D0.o_2.d(-1528598145, new ComposableSheetContent(this.viewModel, this.onAction, first, second, 0), composer), null, 0.0f, null, null, composer, 390, 250);
                }
                return y5.p_2.a;
            }
        }
    }
}
