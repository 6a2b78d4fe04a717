/*
 * Renders one of two button variants, chosen by kind when the object is built. In each variant, if
 * the second argument's low two bits equal 2 and composer.C() returns true, only composer.T()
 * runs. Otherwise the variant takes a StationTitleAction holding onClick, state and validState,
 * either the one returned by composer.N() or a new one stored with composer.k0, and passes it with
 * a label to s0.Q1.b. These steps sit between composer.Z and composer.q(false).
 */
package app.ui2;

public final class ActionButtonContent2 implements M5.e {
    /**
     * A value of 0 selects the first branch. Any other value selects the second, which also reads
     * state as a String to enable the button.
     */
    public final int kind;

    public final M5.e onClick;
    public final v0.V_2 state;
    public final v0.V_2 validState;

    public ActionButtonContent2(M5.e onClick, v0.V_2 state, v0.V_2 validState, int i) {
        this.kind = i;
        this.onClick = onClick;
        this.state = state;
        this.validState = validState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                v0.n_2 composer = (v0.n_2) obj;
                // Example: a second argument of 6 gives 6 & 3 = 2, so only composer.T() runs when
                // composer.C() is true. A value of 7 gives 3, so the button is built.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.C()) {
                    composer.T();
                } else {
                    composer.Z(-1746271574);
                    M5.e callback = this.onClick;
                    boolean h = composer.h(callback);
                    v0.V_2 mutableState = this.state;
                    v0.V_2 mutableState2 = this.validState;
                    Object remembered = composer.N();
                    // Kind 0 rebuilds the action only when composer.h reports onClick as changed
                    // or nothing was stored yet. A change to state or validState alone does not
                    // rebuild it here, unlike in the default branch.
                    if (h || remembered == v0.k_2.a) {
                        remembered = new StationTitleAction(callback, mutableState, mutableState2, 0);
                        composer.k0(remembered);
                    }
                    composer.q(false);
                    s0.Q1.b((M5.a_2) remembered, null, false, null, null, null, null, null, ComposableSingletons$MarketScreenKt.buttonLabel, composer, 805306368, 510);
                }
                return y5.p_2.a;
            default:
                v0.n_2 composer2 = (v0.n_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.C()) {
                    composer2.T();
                } else {
                    composer2.Z(-1746271574);
                    M5.e callback2 = this.onClick;
                    boolean h2 = composer2.h(callback2);
                    v0.V_2 mutableState3 = this.state;
                    // The composer.h results are joined with a non-short-circuit |, so every check
                    // runs even after one returns true.
                    boolean h3 = h2 | composer2.h(mutableState3);
                    v0.V_2 mutableState4 = this.validState;
                    boolean h4 = h3 | composer2.h(mutableState4);
                    Object remembered2 = composer2.N();
                    if (h4 || remembered2 == v0.k_2.a) {
                        remembered2 = new StationTitleAction(callback2, mutableState3, mutableState4, 6);
                        composer2.k0(remembered2);
                    }
                    composer2.q(false);
                    // Enabled only while the text in the state is not blank.
                    s0.Q1.b((M5.a_2) remembered2, null, !kotlin.text.StringsKt.isBlank((String) mutableState3.getValue()), null, null, null, null, null, DeliveryFormFields.descriptor, composer2, 805306368, 506);
                }
                return y5.p_2.a;
        }
    }
}
