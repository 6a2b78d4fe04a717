/*
 * Draws one of five composable pieces, chosen by kind, from values captured at construction. Each
 * constructor fixes kind and spreads its inputs over the untyped firstRef to fourthRef slots plus
 * function, state and busy; invoke casts them back according to kind. Kind 0 assembles three
 * content pieces and hands them to s0.t_2.b. Kinds 1 to 4 each build or reuse a click action
 * through the composer and pass it to s0.Q1.l or s0.Q1.b, the latter with an enabled flag computed
 * from the captured state.
 */
package app.ui2;

import cz.valrator.kontrola.M131Application;
import cz.valrator.kontrola.data.RegularLineExceptionRequest;

public final class ScreenContentLambda3 implements M5.e {
    /**
     * 0 to 3 select a fixed branch; kind 4 and any other value take the default branch.
     */
    public final int kind;
    public final Object firstRef;
    public final y5.c_2 function;
    public final Object secondRef;
    public final Object thirdRef;
    /**
     * Every branch that computes an enabled flag requires busy to be false.
     */
    public final boolean busy;
    public final Object fourthRef;
    public final v0.V_2 state;

    public ScreenContentLambda3(M5.c_2 callback, M5.e content, kotlinx.coroutines.CoroutineScope scope, androidx.compose.foundation.lazy.LazyListState target, FareWorkspace workspace, v0.V_2 state, boolean busy) {
        this.kind = 1;
        this.firstRef = workspace;
        this.function = callback;
        this.secondRef = scope;
        this.thirdRef = target;
        this.busy = busy;
        this.fourthRef = content;
        this.state = state;
    }

    /**
     * Kind 2 keeps the request in thirdRef and the text state in state; the three other states go
     * to firstRef, secondRef and fourthRef in order.
     */
    public ScreenContentLambda3(M5.c_2 callback, RegularLineExceptionRequest request, v0.V_2 state, v0.V_2 firstState, v0.V_2 secondState, v0.V_2 thirdState, boolean busy) {
        this.kind = 2;
        this.function = callback;
        this.thirdRef = request;
        this.state = state;
        this.firstRef = firstState;
        this.secondRef = secondState;
        this.fourthRef = thirdState;
        this.busy = busy;
    }

    /**
     * Kind 4 swaps two states: secondState goes to thirdRef and thirdState to secondRef. The
     * default branch reads thirdRef and secondRef as the two required text fields and fourthRef as
     * the number.
     */
    public ScreenContentLambda3(M5.c_2 callback, v0.V_2 state, v0.V_2 firstState, boolean busy, v0.V_2 secondState, v0.V_2 thirdState, v0.V_2 fourthState) {
        this.kind = 4;
        this.function = callback;
        this.state = state;
        this.firstRef = firstState;
        this.busy = busy;
        this.thirdRef = secondState;
        this.secondRef = thirdState;
        this.fourthRef = fourthState;
    }

    /**
     * Kind 3 uses the same swap: secondState lands in thirdRef, read as the second toggle, and
     * thirdState in secondRef, read as confirmed.
     */
    public ScreenContentLambda3(M5.h_2 handler, v0.V_2 state, v0.V_2 firstState, v0.V_2 secondState, v0.V_2 thirdState, v0.V_2 fourthState, boolean busy) {
        this.kind = 3;
        this.function = handler;
        this.state = state;
        this.firstRef = firstState;
        this.thirdRef = secondState;
        this.secondRef = thirdState;
        this.fourthRef = fourthState;
        this.busy = busy;
    }

    public ScreenContentLambda3(v0.V_2 state, M5.a_2 action, kotlinx.coroutines.CoroutineScope scope, M131Application application, boolean busy, M5.a_2 secondAction, v0.V_2 otherState) {
        this.kind = 0;
        this.state = state;
        this.function = action;
        this.secondRef = scope;
        this.fourthRef = application;
        this.busy = busy;
        this.thirdRef = secondAction;
        this.firstRef = otherState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                // The low two bits of the second argument are tested: 6 & 3 is 2 and can take the
                // skip path, while 7 & 3 is 3 and always renders. The same test opens every
                // branch.
                v0.n_2 composer = (v0.n_2) obj;
                // skip when the group has not changed
                if ((((Number) obj2).intValue() & 3) == 2 && composer.C()) {
                    composer.T();
                } else {
                    v0.V_2 currentState = this.state;
                    D0.i firstContent = D0.o_2.d(-1892205624, new StateContent(17, currentState), composer);
                    M5.a_2 action = (M5.a_2) this.function;
                    D0.i secondContent = D0.o_2.d(1530351110, new NavigationBackContent(action), composer);
                    M5.a_2 secondAction = (M5.a_2) this.thirdRef;
                    v0.V_2 otherState = (v0.V_2) this.firstRef;
                    kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) this.secondRef;
                    M131Application application = (M131Application) this.fourthRef;
                    boolean isBusy = this.busy;
                    // The three content pieces are keyed with distinct integer constants. The bar
                    // actions receive the scope, the application, the busy flag, the second action
                    // and the other state.
                    s0.t_2.b(firstContent, null, secondContent, D0.o_2.d(-885557123, new ApplicationBarActions(scope, application, isBusy, secondAction, otherState), composer), 0.0F,
                            null, null, composer, 3462, 242);
                }
                return y5.p_2.a;
            }
            case 1: {
                v0.n_2 composer = (v0.n_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.C()) {
                    composer.T();
                } else {
                    composer.Z(-1224400529);
                    FareWorkspace workspace = (FareWorkspace) this.firstRef;
                    // Combines the checks with | rather than ||, so every composer check runs on
                    // each pass, in the same order, even after one returns true.
                    boolean changed = composer.j(workspace) | composer.h((M5.c_2) this.function) | composer.j((kotlinx.coroutines.CoroutineScope) this.secondRef) | composer.h((androidx.compose.foundation.lazy.LazyListState) this.thirdRef) | composer.i(this.busy)
                            | composer.j((M5.e) this.fourthRef);
                    Object remembered = composer.N();
                    // A new WorkspaceAction is built and stored through k0 only when an input
                    // changed or N() returned v0.k_2.a; otherwise the stored action is reused.
                    if (changed || remembered == v0.k_2.a) {
                        WorkspaceAction workspaceAction = new WorkspaceAction(this.state, (M5.e) this.fourthRef, workspace, this.busy, (M5.c_2) this.function, (kotlinx.coroutines.CoroutineScope) this.secondRef, (androidx.compose.foundation.lazy.LazyListState) this.thirdRef, 2);
                        composer.k0(workspaceAction);
                        remembered = workspaceAction;
                    }
                    M5.a_2 onClick = (M5.a_2) remembered;
                    composer.q(false);
                    s0.Q1.l(onClick, null, false, null, null, null, ComposableLambdas2.cachedLambda14, composer, 805306368, 510);
                }
                return y5.p_2.a;
            }
            case 2: {
                v0.n_2 composer = (v0.n_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.C()) {
                    composer.T();
                } else {
                    composer.Z(-1224400529);
                    boolean changed = composer.h((M5.c_2) this.function) | composer.h((RegularLineExceptionRequest) this.thirdRef);
                    v0.O0_2 textState = this.state;
                    boolean anyChanged = changed | composer.h(textState) | composer.h((v0.V_2) this.firstRef) | composer.h((v0.V_2) this.secondRef) | composer.h((v0.V_2) this.fourthRef);
                    Object remembered = composer.N();
                    if (anyChanged || remembered == v0.k_2.a) {
                        // Kind 2's action gets 14 first, then the function, the request and all
                        // four states.
                        ButtonAction buttonAction = new ButtonAction(14, (M5.c_2) this.function, (RegularLineExceptionRequest) this.thirdRef, this.state, (v0.V_2) this.firstRef, (v0.V_2) this.secondRef, (v0.V_2) this.fourthRef);
                        composer.k0(buttonAction);
                        remembered = buttonAction;
                    }
                    M5.a_2 onClick = (M5.a_2) remembered;
                    composer.q(false);
                    // Enabled only when not busy and the text in state is not blank: "  " disables
                    // the button and "a" enables it.
                    s0.Q1.b(onClick, null, !this.busy && !kotlin.text.StringsKt.isBlank((String) textState.getValue()), null, null, null, null, null,
                            ComposableLambdas3.buttonContent, composer, 805306368, 506);
                }
                return y5.p_2.a;
            }
            case 3: {
                v0.n_2 composer = (v0.n_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.C()) {
                    composer.T();
                } else {
                    composer.Z(-1224400529);
                    boolean handlerChanged = composer.h((M5.h_2) this.function);
                    v0.O0_2 textState = this.state;
                    boolean textChanged = handlerChanged | composer.h(textState);
                    v0.O0_2 firstToggle = (v0.V_2) this.firstRef;
                    boolean firstChanged = textChanged | composer.h(firstToggle);
                    v0.O0_2 secondToggle = (v0.V_2) this.thirdRef;
                    boolean secondChanged = firstChanged | composer.h(secondToggle);
                    v0.V_2 confirmed = (v0.V_2) this.secondRef;
                    boolean anyChanged = secondChanged | composer.h(confirmed) | composer.h((v0.V_2) this.fourthRef);
                    Object remembered = composer.N();
                    if (anyChanged || remembered == v0.k_2.a) {
                        // This ButtonAction constructor takes its number, 15, last, unlike the
                        // case 2 call, which passes it first.
                        ButtonAction buttonAction = new ButtonAction((Object) (M5.h_2) this.function, this.state, (Object) (v0.V_2) this.firstRef, (Object) (v0.V_2) this.thirdRef, (Object) (v0.V_2) this.secondRef, (Object) (v0.V_2) this.fourthRef, 15);
                        composer.k0(buttonAction);
                        remembered = buttonAction;
                    }
                    M5.a_2 onClick = (M5.a_2) remembered;
                    composer.q(false);
                    // Enabled when not busy and either confirmed is true, or the text is non-null
                    // and at least one toggle is true. Confirmed false, text "x" and toggles false
                    // and true gives enabled; text null with confirmed false gives disabled.
                    s0.Q1.b(onClick, null,
                            !this.busy && ((Boolean) confirmed.getValue() || (String) textState.getValue() != null
                            && ((Boolean) firstToggle.getValue() || (Boolean) secondToggle.getValue())), null, null, null, null,
                            null, D0.o_2.d(169365210, new RouteLambdas(15, confirmed), composer), composer, 805306368, 506);
                }
                return y5.p_2.a;
            }
            default: {
                v0.n_2 composer = (v0.n_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.C()) {
                    composer.T();
                } else {
                    composer.Z(-1224400529);
                    boolean changed = composer.h((M5.c_2) this.function) | composer.h(this.state) | composer.h((v0.V_2) this.firstRef);
                    Object remembered = composer.N();
                    if (changed || remembered == v0.k_2.a) {
                        ButtonAction buttonAction = new ButtonAction((Object) (M5.c_2) this.function, (v0.V_2) this.thirdRef, (Object) (v0.V_2) this.secondRef, (Object) this.state, (Object) (v0.V_2) this.firstRef, (Object) (v0.V_2) this.fourthRef, 21);
                        composer.k0(buttonAction);
                        remembered = buttonAction;
                    }
                    M5.a_2 onClick = (M5.a_2) remembered;
                    composer.q(false);
                    boolean enabled;
                    // Requires not busy and non-blank texts in both thirdRef and secondRef before
                    // the number check runs.
                    if (!this.busy && !kotlin.text.StringsKt.isBlank((String) ((v0.V_2) this.thirdRef).getValue())
                            && !kotlin.text.StringsKt.isBlank((String) ((v0.V_2) this.secondRef).getValue())) {
                        enabled = true;
                        // Accepts 1 to 1000 inclusive: "1" and "1000" enable the button, while
                        // "0", "1001" and "12a" (which parses to null) disable it.
                        kotlin.ranges.IntRange range = new kotlin.ranges.IntRange(1, 1000);
                        Integer number = kotlin.text.StringsKt.toIntOrNull((String) ((v0.V_2) this.fourthRef).getValue());
                        if (number == null || !range.contains(number)) {
                            enabled = false;
                        }
                    } else {
                        enabled = false;
                    }
                    s0.Q1.b(onClick, null, enabled, null, null, null, null, null, ComposableLambdas4.buttonContent, composer, 805306368, 506);
                }
                return y5.p_2.a;
            }
        }
    }
}
