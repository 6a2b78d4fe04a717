/*
 * Defers one call to AiSettingsScreens.onContinueClicked. The constructor captures an action, a
 * job, two state holders and a retry callback, and each a() makes the call with them and returns
 * y5.p_2.a.
 */
package app.ui2;

public final class DualRunAction implements M5.a_2 {

    public final int mode;
    public final M5.a_2 action;
    public final CreationViewModel2 job;
    public final v0.V_2 stateA;
    public final v0.V_2 stateB;
    public final EventViewModel retryCallback;

    /**
     * The constructor takes retryCallback before the two states, but the call passes it last, so
     * keep both orders matched to onContinueClicked's parameters.
     */
    public DualRunAction(final int mode, final M5.a_2 action, final CreationViewModel2 job, final EventViewModel retryCallback, final v0.V_2 stateA, final v0.V_2 stateB) {
        this.mode = mode;
        this.action = action;
        this.job = job;
        this.stateA = stateA;
        this.stateB = stateB;
        this.retryCallback = retryCallback;
    }

    @Override
    public final Object a() {
        switch (this.mode) {
            case 0:
                AiSettingsScreens.onContinueClicked(this.action, this.job, this.stateA, this.stateB, this.retryCallback);
                return y5.p_2.a;
            default:
                AiSettingsScreens.onContinueClicked(this.action, this.job, this.stateA, this.stateB, this.retryCallback);
                return y5.p_2.a;
        }
    }
}
