/*
 * Two composer callbacks chosen by kind, built over one RegularFareStore, one
 * RegularFareViewModel, an M5.a_2 and two v0.V_2 values. Kind 0 hands a
 * TertiaryTokens.headlineLarge value and the ComposeSlot2 and AdminScreenContent slots to
 * s0.t_2.b. Any other kind hands s0.V1_2.a a fresh kind-0 instance of this class and a
 * ContentSlotLambda. Then, only when stateB holds a non-null String, it calls s0.Q1.a with a
 * remembered dismiss callback and four slots built from that string. Every nested lambda receives
 * the same captured references.
 */
package app.ui2;

import M5.Function2;
import kotlin.Unit;

public final class FormFieldContentLambda implements Function2 {
    public final v0.V_2 callback;
    public final int kind;
    public final RegularFareStore stateA;
    public final v0.V_2 stateB;
    public final M5.a_2 viewModel;
    public final RegularFareViewModel view;

    /**
     * Parameters are stored by position, not by name: firstState goes to callback and onCancel
     * goes to viewModel. The kind-0 copy made in the default branch passes the fields back in this
     * same order.
     */
    public FormFieldContentLambda(v0.V_2 firstState, RegularFareStore regularFareStore, M5.a_2 onCancel, v0.V_2 secondState, RegularFareViewModel view, int kind) {
        this.kind = kind;
        this.callback = firstState;
        this.stateA = regularFareStore;
        this.viewModel = onCancel;
        this.stateB = secondState;
        this.view = view;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only 0 has its own case; every other kind value takes the default branch.
        switch (kind) {
            case 0:
                {
                    v0.n_2 composer = (v0.n_2) obj;
                    int changed = ((Number) obj2).intValue();
                    // For changed = 6, 6 & 3 = 2, so composer.C() decides whether only
                    // composer.T() runs. For changed = 7, 7 & 3 = 3, and the content is always
                    // built.
                    if ((changed & 3) == 2 && composer.C()) {
                        composer.T();
                    } else {
                        D0.i titleLambda = TertiaryTokens.headlineLarge;
                        D0.i content = D0.o_2.d(1349126774, new ComposeSlot2(this.viewModel, this.stateA, this.callback, this.stateB), composer);
                        RegularFareViewModel regularFareViewModel = this.view;
                        s0.t_2.b(titleLambda, null, content, D0.o_2.d(-862300755, new AdminScreenContent(this.callback, regularFareViewModel, this.stateB, 18), composer), 0.0F, null, null, composer, 3462, 242);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    v0.n_2 composer = (v0.n_2) obj;
                    int changed = ((Number) obj2).intValue();
                    if ((changed & 3) == 2 && composer.C()) {
                        composer.T();
                    } else {
                        s0.V1_2.a(null, D0.o_2.d(1402094332, new FormFieldContentLambda(this.callback, this.stateA, this.viewModel, this.stateB, this.view, 0), composer), null, null, null, 0, 0L, 0L, null, D0.o_2.d(-918885305, new ContentSlotLambda(this.callback, this.view, this.stateA, this.viewModel, this.stateB), composer), composer, 805306416, 509);
                        // A non-null value in stateB that is not a String throws
                        // ClassCastException here.
                        final String message = (String) this.stateB.getValue();
                        // The dialog is only shown while the second state holds a message.
                        if (message != null) {
                            composer.Z(5004770);
                            Object remembered = composer.N();
                            Object empty = v0.k_2.a;
                            // Identity check against the v0.k_2.a sentinel. Only on a match is a
                            // new StateCallbackLambda(7, stateB) made and handed to composer.k0;
                            // otherwise the object returned by composer.N() is used as the
                            // callback.
                            if (remembered == empty) {
                                remembered = new StateCallbackLambda(7, this.stateB);
                                composer.k0(remembered);
                            }
                            M5.a_2 dismissCallback = (M5.a_2) remembered;
                            composer.q(false);
                            // RouteEditorScreens, ContentLambda9 and DraftDiscardDialog all
                            // receive the message string read on this pass, and two of them also
                            // get stateB itself.
                            s0.Q1.a(dismissCallback, D0.o_2.d(-1419598206, new RouteEditorScreens(6, message, this.view, this.stateA, this.callback, this.stateB), composer), null,
                                    D0.o_2.d(-37457020, new ScreenContentLambda6(23, this.stateB), composer), null,
                                    D0.o_2.d(1344684166, new ContentLambda9(message, 25), composer),
                                    D0.o_2.d(-111728889, new DraftDiscardDialog(message, this.stateB, 3), composer), null, 0L, 0L, 0L, 0L, 0.0F, null,
                                    composer, 1772598, 0, 16276);
                        }
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
