/*
 * Draws one of two buttons when invoked with a v0.n_2 and an Integer, creating the click handler
 * only when needed and otherwise reusing the one read back through the v0.n_2. Kind 0 draws a
 * button only while state1 holds LoadingKind.INBOX and wires it to a ScreenActions; any other kind
 * always draws an action button wired to a ConversationActionTask.
 */
package app.ui2;

import cz.valrator.kontrola.M131Application;

/** Composable lambda that renders an action button with a remembered click handler. */
public final class InboxLambda implements M5.e {
    public final v0.V_2 state1;
    public final v0.V_2 state5;
    public final M131Application application;
    public final v0.V_2 state3;
    public final v0.V_2 state2;
    public final v0.V_2 state4;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final int kind;

    public InboxLambda(kotlinx.coroutines.CoroutineScope scope, M131Application application, v0.V_2 state1,
            v0.V_2 state2, v0.V_2 state3, v0.V_2 state4, v0.V_2 state5, int kind) {
        this.kind = kind;
        this.scope = scope;
        this.application = application;
        this.state1 = state1;
        this.state2 = state2;
        this.state3 = state3;
        this.state4 = state4;
        this.state5 = state5;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        switch (kind) {
            case 0:
                v0.n_2 $this$Row = (v0.n_2) o;
                // When the low two bits of the second argument equal 2 and C() returns true, only
                // T() runs and nothing is drawn; 6 (binary 110) takes this path, 7 does not.
                if ((((Number) o2).intValue() & 3) == 2 && $this$Row.C()) {
                    $this$Row.T();
                } else if (((LoadingKind) state1.getValue()) == LoadingKind.INBOX) {
                    $this$Row.Z(-1224400529);
                    // The single bar evaluates both j calls, so scope and application are each
                    // checked every time; a short-circuit || would skip the second check.
                    boolean changed = $this$Row.j(scope) | $this$Row.j(application);
                    Object $this$Button = $this$Row.N();
                    // A new handler is built only if a check reported a change or N() returned
                    // v0.k_2.a, and it is passed to k0; otherwise the object from N() is used as
                    // is.
                    if (changed || $this$Button == v0.k_2.a) {
                        ScreenActions screenActions = new ScreenActions(this.scope, this.application, this.state1, this.state2, this.state3, this.state4, this.state5);
                        $this$Row.k0(screenActions);
                        $this$Button = screenActions;
                    }
                    $this$Row.q(false);
                    s0.P0_2.b((M5.a_2) $this$Button, null, null, ((s0.j0_2) $this$Row.l(s0.l0_2.a)).a, ((s0.j0_2) $this$Row.l(s0.l0_2.a)).b, null, SecondComposableLambdas.writeMessageLambda, $this$Row, 12582912, 102);
                }
                return y5.p_2.a;
            default:
                v0.n_2 $this$Row2 = (v0.n_2) o;
                if ((((Number) o2).intValue() & 3) == 2 && $this$Row2.C()) {
                    $this$Row2.T();
                } else {
                    $this$Row2.Z(-1224400529);
                    boolean changed2 = $this$Row2.j(scope) | $this$Row2.j(application);
                    Object $this$ActionButton = $this$Row2.N();
                    if (changed2 || $this$ActionButton == v0.k_2.a) {
                        ConversationActionTask conversationActionTask = new ConversationActionTask(this.scope, this.state1, this.state2, this.application, this.state3, this.state4, this.state5);
                        $this$Row2.k0(conversationActionTask);
                        $this$ActionButton = conversationActionTask;
                    }
                    M5.a_2 actionCallback = (M5.a_2) $this$ActionButton;
                    $this$Row2.q(false);
                    // The enabled argument is the negation of readEnabledFlag(state1), so the
                    // button is off while that flag is true.
                    s0.Q1.b(actionCallback, null, !BookingScreenUtils.readEnabledFlag(this.state1), null, null, null, null, null, PrimaryPropertyTable.primaryKey34, $this$Row2, 805306368, 506);
                }
                return y5.p_2.a;
        }
    }
}
