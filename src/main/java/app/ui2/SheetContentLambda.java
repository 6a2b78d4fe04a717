/*
 * Builds the two composable pieces of a confirm dialog, chosen by switchIndex. Index 0 emits a
 * button that is enabled while the CreationRegularState busy flag is false, and its click action
 * is a remembered BoundAction. Any other index emits the dialog through s0.t_2.b, with a
 * HeaderSlot title and a fresh index 0 instance of this class as the button. Both pieces therefore
 * share one dismiss callback, view model and state holder.
 */
package app.ui2;

// Dialog content: a confirm button enabled while the state is not busy, and the dialog that hosts it.
public final class SheetContentLambda implements M5.e {
    public final int switchIndex;
    public final M5.a_2 onDismiss;
    public final EventViewModel uiCallbacks;
    public final v0.V_2 stateHolder;

    public SheetContentLambda(int switchIndex, M5.a_2 onDismiss, EventViewModel uiCallbacks, v0.V_2 stateHolder) {
        this.switchIndex = switchIndex;
        this.stateHolder = stateHolder;
        this.uiCallbacks = uiCallbacks;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        switch (this.switchIndex) {
            case 0: {
                v0.n_2 composer = (v0.n_2) composerObj;
                // Content is emitted unless the low two bits of the changed value equal 2 and
                // composer.C() returns true. For example, 6 & 3 = 2 can skip, while 1 & 3 = 1
                // always renders.
                if ((((Number) changedObj).intValue() & 3) != 2 || !composer.C()) {
                    v0.V_2 state = stateHolder;
                    boolean enabled = !((CreationRegularState) state.getValue()).getBusy();
                    // The key passed to composer.Z is paired with the composer.q(false) call after
                    // the remembered action is read.
                    composer.Z(-1746271574);
                    boolean stateChanged = composer.h(state);
                    EventViewModel event = uiCallbacks;
                    // Uses | instead of || so that composer.h and composer.j run on every pass, in
                    // the same order, even after an earlier call reports a change.
                    boolean eventChanged = stateChanged | composer.j(event);
                    M5.a_2 dismiss = onDismiss;
                    boolean anyChanged = eventChanged | composer.h(dismiss);
                    // Reuse the remembered action unless one of its inputs changed.
                    Object remembered = composer.N();
                    // A slot still holding v0.k_2.a also triggers creation. k0 stores the new
                    // action, so later passes read it back through N.
                    if (anyChanged || remembered == v0.k_2.a) {
                        remembered = new BoundAction(1, dismiss, event, state);
                        composer.k0(remembered);
                    }
                    M5.a_2 action = (M5.a_2) remembered;
                    composer.q(false);
                    // Passes the remembered action as the click and the computed enabled value in
                    // the third position.
                    s0.Q1.g(
                            action,
                            null,
                            enabled,
                            null,
                            ComposableLambdaHolder.lambda,
                            composer,
                            196608,
                            26);
                } else {
                    // Taken when the skip check holds; nothing is emitted on this pass.
                    composer.T();
                }
                return y5.p_2.a;
            }
            default: {
                v0.n_2 composer = (v0.n_2) composerObj;
                if ((((Number) changedObj).intValue() & 3) != 2 || !composer.C()) {
                    // HeaderSlot gets index 10 and the same state holder, so the title and the
                    // button read one stateHolder.
                    D0.i title =
                            D0.o_2.d(
                                    -1026040424, new HeaderSlot(10, stateHolder), composer);
                    EventViewModel event = uiCallbacks;
                    D0.i confirmButton =
                            D0.o_2.d(
                                    715602774,
                                    new SheetContentLambda(0, onDismiss, event, stateHolder),
                                    composer);
                    // Takes the title first and the confirm button third; TextSlotLambda uses the
                    // same 390 and 250 constants for its dialogs.
                    s0.t_2.b(
                            title,
                            null,
                            confirmButton,
                            null,
                            0.0f,
                            null,
                            null,
                            composer,
                            390,
                            250);
                } else {
                    composer.T();
                }
                return y5.p_2.a;
            }
        }
    }
}
