/*
 * Renders one of two variants chosen by mode, and each variant passes an M5.a_2 action and a
 * computed boolean to s0.Q1.b. onClick and the six state holders are captured at construction and
 * read during invoke. A new RequestBuilder is made from these captured values only when an h check
 * returns true or N returns the k_2.a marker; otherwise the object returned by N is reused. Mode 0
 * builds it with code 2, and any other mode builds it with code 3.
 */
package app.ui2;

public final class CompositeContentRenderer implements M5.e {
    public final M5.c_2 onClick;
    public final v0.V_2 stateA;
    public final v0.V_2 stateB;
    public final v0.V_2 stateC;
    public final v0.V_2 stateD;
    public final v0.V_2 stateE;
    public final v0.V_2 stateF;
    public final int mode;

    public CompositeContentRenderer(M5.c_2 onClick, v0.V_2 stateA, v0.V_2 stateB, v0.V_2 stateC, v0.V_2 stateD, v0.V_2 stateE, v0.V_2 stateF, int mode) {
        this.mode = mode;
        this.onClick = onClick;
        this.stateA = stateA;
        this.stateB = stateB;
        this.stateC = stateC;
        this.stateD = stateD;
        this.stateE = stateE;
        this.stateF = stateF;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        v0.n_2 composer = (v0.n_2) obj;
        // When the low two bits of the second argument equal 2 (for example 6 & 3 = 2) and C() is
        // true, the body is skipped and only T() runs.
        if (!((((Number) obj2).intValue() & 3) == 2 && composer.C())) {
            composer.Z(-1224400529);
            boolean h = composer.h(this.onClick);
            v0.O0_2 state1 = this.stateA;
            boolean z = h | composer.h(state1);
            v0.O0_2 state2 = this.stateB;
            switch (this.mode) {
                case 0:
                    // The h results are joined with the non-short-circuit |, so h is called on
                    // every captured value even after one has returned true.
                    boolean z2 = z | (composer.h(state2) | composer.h(this.stateC) | composer.h(this.stateD)) | composer.h(this.stateE);
                    v0.V_2 state3 = this.stateF;
                    boolean z3 = composer.h(state3) | z2;
                    Object obj3 = composer.N();
                    if (z3 || obj3 == v0.k_2.a) {
                        RequestBuilder builder = new RequestBuilder(this.onClick, this.stateA, this.stateB, this.stateC, this.stateD, this.stateE, this.stateF, 2);
                        composer.k0(builder);
                        obj3 = builder;
                    }
                    composer.q(false);
                    // The third argument is true only when stateB is not blank and either stateA
                    // is neither "page" nor "content" or stateE starts with "/". For example,
                    // "page" with "/help" gives true, and "content" with "help" gives false.
                    s0.Q1.b((M5.a_2) obj3, null, !kotlin.text.StringsKt.isBlank((String) state2.getValue()) && (!kotlin.collections.ArraysKt.asList(new String[]{"page", "content"}).contains((String) state1.getValue()) || kotlin.text.StringsKt.startsWith((String) this.stateE.getValue(), "/", false)), null, null, null, null, null, DeliveryFormFields.descriptor9, composer, 805306368, 506);
                    return y5.p_2.a;
                default:
                    boolean h2 = z | composer.h(state2) | composer.h(this.stateC) | composer.h(this.stateD) | composer.h(this.stateE);
                    v0.O0_2 state5 = this.stateF;
                    boolean h4 = h2 | composer.h(state5);
                    Object obj4 = composer.N();
                    if (h4 || obj4 == v0.k_2.a) {
                        RequestBuilder builder2 = new RequestBuilder(this.onClick, this.stateA, this.stateB, this.stateC, this.stateD, this.stateE, this.stateF, 3);
                        composer.k0(builder2);
                        obj4 = builder2;
                    }
                    composer.q(false);
                    // Here the third argument needs stateA and stateB both non-blank and stateF
                    // holding true. A null in stateF would throw when it is unboxed.
                    s0.Q1.b((M5.a_2) obj4, null, !kotlin.text.StringsKt.isBlank((String) state1.getValue()) && !kotlin.text.StringsKt.isBlank((String) state2.getValue()) && (Boolean) state5.getValue(), null, null, null, null, null, app.ui.actions2.TokenSet.buttonContent, composer, 805306368, 506);
                    return y5.p_2.a;
            }
        }
        composer.T();
        return y5.p_2.a;
    }
}
