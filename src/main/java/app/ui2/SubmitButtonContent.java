/*
 * Renders one of three submit-style buttons chosen by kind. In each branch, if the second
 * argument's low two bits are 2 and composer.C() is true, only composer.T() runs. Otherwise the
 * branch reuses or rebuilds a ValueUpdateCallback over callback and state, tagged 13, 14 or 28. It
 * passes that callback, a computed enabled flag and a fixed label to s0.Q1.b, or to s0.Q1.l in the
 * last branch.
 */
package app.ui2;

public final class SubmitButtonContent implements M5.e {
    public final int kind;
    public final M5.c_2 callback;
    public final v0.V_2 state;
    public final boolean busy;
    public final boolean requireText;

    /**
     * The last argument becomes kind: 0, 1, or any other value for the s0.Q1.l branch.
     */
    public SubmitButtonContent(M5.c_2 function1, v0.V_2 mutableState, boolean z, boolean z2, int i) {
        this.kind = i;
        this.callback = function1;
        this.state = mutableState;
        this.busy = z;
        this.requireText = z2;
    }

    /**
     * This four-argument form selects kind 0 and takes busy before state and callback.
     */
    public SubmitButtonContent(boolean z, v0.V_2 mutableState, M5.c_2 function1, boolean z2) {
        this.kind = 0;
        this.callback = function1;
        this.busy = z;
        this.requireText = z2;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                v0.n_2 composer = (v0.n_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.C()) {
                    composer.T();
                } else {
                    composer.Z(-1633490746);
                    M5.c_2 function1 = this.callback;
                    boolean h = composer.h(function1);
                    Object remembered = composer.N();
                    v0.V_2 mutableState = this.state;
                    // Kind 0 rebuilds only when callback changed or nothing was stored yet. Kinds
                    // 1 and 2 also rebuild when state changes.
                    if (h || remembered == v0.k_2.a) {
                        remembered = new ValueUpdateCallback((kotlin.jvm.functions.Function1) function1, mutableState, 13);
                        composer.k0(remembered);
                    }
                    composer.q(false);
                    // Enabled is false while busy, or while requireText is set and the state's
                    // String is blank. For example, busy false, requireText true and "  " gives
                    // disabled, while "a" gives enabled.
                    s0.Q1.b(remembered, null, (this.busy || (this.requireText && kotlin.text.StringsKt.isBlank((String) mutableState.getValue()))) ? false : true, null, null, null, null, null, LayoutStyleKeys.sizeKey, composer, 805306368, 506);
                }
                return y5.p_2.a;
            case 1:
                v0.n_2 composer2 = (v0.n_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.C()) {
                    composer2.T();
                } else {
                    composer2.Z(-1633490746);
                    M5.c_2 function12 = this.callback;
                    boolean h2 = composer2.h(function12);
                    v0.V_2 mutableState2 = this.state;
                    // Using | rather than || keeps both composer.h calls running each time.
                    boolean h3 = h2 | composer2.h(mutableState2);
                    Object remembered2 = composer2.N();
                    if (h3 || remembered2 == v0.k_2.a) {
                        remembered2 = new ValueUpdateCallback((kotlin.jvm.functions.Function1) function12, mutableState2, 14);
                        composer2.k0(remembered2);
                    }
                    composer2.q(false);
                    s0.Q1.b(remembered2, null, (this.busy || (this.requireText && kotlin.text.StringsKt.isBlank((String) mutableState2.getValue()))) ? false : true, null, null, null, null, null, ListKeys.optionKey, composer2, 805306368, 506);
                }
                return y5.p_2.a;
            default:
                v0.n_2 composer3 = (v0.n_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer3.C()) {
                    composer3.T();
                } else {
                    composer3.Z(-1633490746);
                    M5.c_2 function13 = this.callback;
                    boolean h4 = composer3.h(function13);
                    v0.V_2 mutableState3 = this.state;
                    boolean h5 = h4 | composer3.h(mutableState3);
                    Object remembered3 = composer3.N();
                    if (h5 || remembered3 == v0.k_2.a) {
                        remembered3 = new ValueUpdateCallback((kotlin.jvm.functions.Function1) function13, mutableState3, 28);
                        composer3.k0(remembered3);
                    }
                    composer3.q(false);
                    // Here requireText disables the button by itself without reading the state's
                    // text, so busy false with requireText true gives disabled.
                    s0.Q1.l(remembered3, null, (this.busy || this.requireText) ? false : true, null, null, null, ContentTextStyles.LEAD_STYLE, composer3, 805306368, 506);
                }
                return y5.p_2.a;
        }
    }
}
