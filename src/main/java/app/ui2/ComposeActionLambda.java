/*
 * Passes the captured view model, action callback and two states to
 * AiSettingsScreens.handleFormBack when a() is called, then returns y5.p_2.a.
 */
package app.ui2;

/** Callback that hands the captured values to the form back handler. */
public final class ComposeActionLambda implements M5.a_2 {
    public final int kind;
    public final EventViewModel viewModel;
    public final M5.a_2 onAction;
    public final v0.V_2 state1;
    public final v0.V_2 state2;

    public ComposeActionLambda(int kind, M5.a_2 onAction, EventViewModel viewModel,
            v0.V_2 state1, v0.V_2 state2) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.onAction = onAction;
        this.state1 = state1;
        this.state2 = state2;
    }

    @Override
    public final Object a() {
        // Both branches make the same call with the same arguments in the same order, so kind does
        // not change what happens; state1 goes in the third slot and state2 in the fourth.
        switch (kind) {
            case 0:
                EventViewModel $viewModel = viewModel;
                v0.V_2 $state$delegate = state1;
                v0.V_2 $editing$delegate = state2;
                AiSettingsScreens.handleFormBack($viewModel, onAction, $state$delegate, $editing$delegate);
                return y5.p_2.a;
            default:
                EventViewModel viewModel = this.viewModel;
                v0.V_2 state = this.state1;
                v0.V_2 editing = this.state2;
                AiSettingsScreens.handleFormBack(viewModel, onAction, state, editing);
                return y5.p_2.a;
        }
    }
}
