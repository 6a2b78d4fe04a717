/*
 * Runs the captured action unless gate.isDirty() is true, in which case it sets the boolean state
 * to true through setBooleanState2. Mode 0 also checks isBusy() first, while any other mode skips
 * that check.
 */
package app.ui2;

public final class FareWorkspaceGateAction implements M5.a_2 {
    public final int mode;
    public final M5.a_2 action;
    public final FareWorkspace gate;
    public final v0.V_2 state;

    public FareWorkspaceGateAction(FareWorkspace gate, M5.a_2 action, v0.V_2 state, int i) {
        this.mode = i;
        this.gate = gate;
        this.action = action;
        this.state = state;
    }

    @Override // M5.a_2
    public final Object a() {
        FareWorkspace gate = this.gate;
        v0.V_2 state = this.state;
        switch (this.mode) {
            case 0:
                // In mode 0 a busy gate makes the call do nothing: the state is not set and the
                // action does not run.
                if (!gate.isBusy()) {
                    if (gate.isDirty()) {
                        AiSettingsScreens.setBooleanState2(state, true);
                    } else {
                        this.action.a();
                    }
                }
                return y5.p_2.a;
            default:
                if (gate.isDirty()) {
                    AiSettingsScreens.setBooleanState2(state, true);
                } else {
                    this.action.a();
                }
                return y5.p_2.a;
        }
    }
}
