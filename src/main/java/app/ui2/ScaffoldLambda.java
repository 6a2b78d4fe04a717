/*
 * Passes two wrapped content lambdas to s0.V1_2.a during composition. Unless the skip check holds,
 * invoke wraps a ComposeContentLambda8 over titleContent and navState, and a PublishContentLambda
 * over navState, callbacks, bodyContent and fabContent, each in D0.o_2.d.
 */
package app.ui2;

public final class ScaffoldLambda implements M5.e {
    public final int selector;
    public final EventViewModel callbacks;
    public final M5.a_2 titleContent;
    public final M5.c_2 bodyContent;
    public final v0.V_2 navState;
    public final M5.a_2 fabContent;

    public ScaffoldLambda(final M5.a_2 titleContent, final v0.V_2 navState, final EventViewModel callbacks, final M5.c_2 bodyContent, final M5.a_2 fabContent, final int selector) {
        this.selector = selector;
        this.titleContent = titleContent;
        this.navState = navState;
        this.callbacks = callbacks;
        this.bodyContent = bodyContent;
        this.fabContent = fabContent;
    }

    @Override
    public final Object invoke(final Object composer, final Object flag) {
        kotlin.Unit unit;
        // Case 0 and the default branch differ only in their D0.o_2.d keys and in the ints given
        // to the two lambdas: 6 and 0 versus 9 and 1.
        switch (this.selector) {
            case 0:
                // When flag's low two bits equal 2 and C() is true, only T() runs. For example,
                // flag 6 gives 6 & 3 = 2 and defers to C(), while flag 1 always builds the
                // content.
                if (((((Number) flag).intValue() & 3) == 2) && ((v0.n_2) composer).C()) {
                    ((v0.n_2) composer).T();
                    unit = y5.p_2.a;
                } else {
                    final v0.V_2 navState = this.navState;
                    final var topBar = D0.o_2.d(-1866161223, new ComposeContentLambda8(this.titleContent, navState, 6), (v0.n_2) composer);
                    // bodyContent and fabContent must implement Function1 and Function0, or these
                    // casts throw ClassCastException. topBar goes in the second slot and the body
                    // lambda in the tenth, and the rest of the first ten slots are null or zero.
                    s0.V1_2.a(null, topBar, null, null, null, 0, 0L, 0L, null, D0.o_2.d(1394635460, new PublishContentLambda(0, navState, this.callbacks, (kotlin.jvm.functions.Function1) this.bodyContent, (kotlin.jvm.functions.Function0) this.fabContent), (v0.n_2) composer), (v0.n_2) composer, 805306416, 509);
                    unit = y5.p_2.a;
                }
                return unit;
            default:
                if (((((Number) flag).intValue() & 3) == 2) && ((v0.n_2) composer).C()) {
                    ((v0.n_2) composer).T();
                    unit = y5.p_2.a;
                } else {
                    final v0.V_2 navState0 = this.navState;
                    final var topBar0 = D0.o_2.d(72185081, new ComposeContentLambda8(this.titleContent, navState0, 9), (v0.n_2) composer);
                    s0.V1_2.a(null, topBar0, null, null, null, 0, 0L, 0L, null, D0.o_2.d(-1650227772, new PublishContentLambda(1, navState0, this.callbacks, (kotlin.jvm.functions.Function1) this.bodyContent, (kotlin.jvm.functions.Function0) this.fabContent), (v0.n_2) composer), (v0.n_2) composer, 805306416, 509);
                    unit = y5.p_2.a;
                }
                return unit;
        }
    }
}
