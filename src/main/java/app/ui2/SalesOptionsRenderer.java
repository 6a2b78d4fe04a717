/*
 * Renders one of three variants chosen by mode. Each variant passes an M5.a_2 action and a boolean
 * to s0.Q1.b, with a different final content value. Modes 0 and 1 build a FormSubmitAction around
 * an M5.f_2 callback, and mode 2 builds a ProductRevisionSubmitter around an M5.c_2 callback. In
 * every branch a new action is made only when an h check returns true or N returns the k_2.a
 * marker; otherwise the object returned by N is reused. Each constructor fixes the mode, which
 * keeps onClick's real type matched to the cast made in its branch.
 */
package app.ui2;

public final class SalesOptionsRenderer implements M5.e {
    public final v0.V_2 stateA;
    public final v0.V_2 stateB;
    public final v0.V_2 stateC;
    public final y5.c_2 onClick;
    public final v0.V_2 stateD;
    public final boolean busy;
    public final int mode;

    // Constructor for case 2
    public SalesOptionsRenderer(M5.c_2 onClick, v0.V_2 stateA, boolean busy, v0.V_2 stateB, v0.V_2 stateC, v0.V_2 stateD) {
        // The default branch casts onClick to M5.c_2 and requires stateA to hold a Long.
        this.mode = 2;
        this.onClick = onClick;
        this.stateA = stateA;
        this.busy = busy;
        this.stateB = stateB;
        this.stateC = stateC;
        this.stateD = stateD;
    }

    // Constructor for case 1
    public SalesOptionsRenderer(v0.V_2 stateA, v0.V_2 stateB, v0.V_2 stateC, M5.f_2 onClick, v0.V_2 stateD, boolean busy) {
        // Builds the same FormSubmitAction type as mode 0, but with the states in the order B, C,
        // A, D and code 1.
        this.mode = 1;
        this.stateA = stateA;
        this.stateB = stateB;
        this.stateC = stateC;
        this.onClick = onClick;
        this.stateD = stateD;
        this.busy = busy;
    }

    // Constructor for case 0
    public SalesOptionsRenderer(boolean busy, v0.V_2 stateA, v0.V_2 stateB, v0.V_2 stateC, v0.V_2 stateD, M5.f_2 onClick) {
        this.mode = 0;
        this.busy = busy;
        this.stateA = stateA;
        this.stateB = stateB;
        this.stateC = stateC;
        this.stateD = stateD;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        v0.n_2 composer = (v0.n_2) obj;
        // When the low two bits of the flags equal 2 (for example 2 & 3 = 2) and C() is true,
        // every branch is skipped and only T() runs.
        if (!((((Number) obj2).intValue() & 3) == 2 && composer.C())) {
            switch (this.mode) {
                case 0:
                    boolean z = !this.busy;
                    composer.Z(-1224400529);
                    v0.V_2 state1 = this.stateA;
                    boolean h = composer.h(state1);
                    v0.V_2 state2 = this.stateB;
                    boolean z2 = h | composer.h(state2);
                    v0.V_2 state3 = this.stateC;
                    boolean z3 = z2 | composer.h(state3);
                    v0.V_2 state4 = this.stateD;
                    // The non-short-circuit | makes h run on every state and on the callback even
                    // after an earlier check returned true.
                    boolean z4 = z3 | composer.h(state4) | composer.h((M5.f_2) this.onClick);
                    Object obj3 = composer.N();
                    if (z4 || obj3 == v0.k_2.a) {
                        M5.f_2 function3 = (M5.f_2) this.onClick;
                        // Passes the states in the order B, C, D, A with code 0, which differs
                        // from mode 1's order of B, C, A, D.
                        FormSubmitAction obj4 = new FormSubmitAction(function3, state2, state3, state4, state1, 0);
                        composer.k0(obj4);
                        obj3 = obj4;
                    }
                    M5.a_2 action = (M5.a_2) obj3;
                    composer.q(false);
                    // Here the boolean is just !busy, fixed at construction, so no state value
                    // affects it.
                    s0.Q1.b(action, null, z, null, null, null, null, null, ThemeTokens.buttonContent, composer, 805306368, 506);
                    break;
                case 1:
                    composer.Z(-1224400529);
                    v0.V_2 state5 = this.stateA;
                    boolean h2 = composer.h(state5);
                    v0.V_2 state6 = this.stateB;
                    boolean z5 = h2 | composer.h(state6);
                    v0.V_2 state7 = this.stateC;
                    boolean z6 = z5 | composer.h(state7);
                    M5.f_2 function32 = (M5.f_2) this.onClick;
                    boolean h3 = composer.h(function32) | z6;
                    v0.V_2 state8 = this.stateD;
                    boolean h4 = composer.h(state8) | h3;
                    Object obj5 = composer.N();
                    if (h4 || obj5 == v0.k_2.a) {
                        FormSubmitAction obj6 = new FormSubmitAction(function32, state6, state7, state5, state8, 1);
                        composer.k0(obj6);
                        obj5 = obj6;
                    }
                    M5.a_2 action2 = (M5.a_2) obj5;
                    composer.q(false);
                    s0.Q1.b(action2, null, !this.busy, null, null, null, null, null, StudioFieldKeys.studioKey63, composer, 805306368, 506);
                    break;
                default:
                    composer.Z(-1224400529);
                    M5.c_2 function1 = (M5.c_2) this.onClick;
                    boolean h5 = composer.h(function1);
                    v0.O0_2 state9 = this.stateA;
                    // Only onClick and stateA take part in the rebuild check. stateB, stateC and
                    // stateD are passed to a new ProductRevisionSubmitter, but h is not called on
                    // them.
                    boolean h6 = h5 | composer.h(state9);
                    Object obj7 = composer.N();
                    if (h6 || obj7 == v0.k_2.a) {
                        // stateA is passed last, after B, C and D, with code 1.
                        ProductRevisionSubmitter obj8 = new ProductRevisionSubmitter(function1, this.stateB, this.stateC, this.stateD, this.stateA, 1);
                        composer.k0(obj8);
                        obj7 = obj8;
                    }
                    M5.a_2 action3 = (M5.a_2) obj7;
                    composer.q(false);
                    // True only when busy is false, stateB and stateD are both non-blank, and
                    // stateA holds a non-null Long. For example, stateD " " gives false, because a
                    // string of only whitespace counts as blank.
                    boolean z8 = !this.busy && !kotlin.text.StringsKt.isBlank((String) this.stateB.getValue()) && !kotlin.text.StringsKt.isBlank((String) this.stateD.getValue())
                            && ((Long) state9.getValue()) != null;
                    s0.Q1.b(action3, null, z8, null, null, null, null, null, GalleryFields.galleryFieldR, composer, 805306368, 506);
                    break;
            }
            return y5.p_2.a;
        }
        composer.T();
        return y5.p_2.a;
    }
}
