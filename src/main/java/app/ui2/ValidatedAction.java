/*
 * Wraps an action with a state check chosen by mode. Modes 0, 2, 4 and any unlisted mode run the
 * action only when ReservationManagementScreen.getBooleanState returns false; mode 1 runs it only
 * when isFilled returns false. Mode 3 clears the state then runs it, and modes 6 to 8 set the flag
 * state to false through SeatLayoutScreens.setFlagState then run it.
 */
package app.ui2;

public final class ValidatedAction implements M5.a_2 {
    public final int mode;
    public final M5.a_2 action;
    public final v0.V_2 state;

    public ValidatedAction(M5.a_2 action, v0.V_2 state, int mode) {
        this.mode = mode;
        this.action = action;
        this.state = state;
    }

    @Override
    public final Object a() {
        switch (this.mode) {
            case 0:
                // The check reads the state at call time, so the same instance can run the action
                // on one call and skip it on the next.
                if (!ReservationManagementScreen.getBooleanState(this.state)) {
                    this.action.a();
                }
                return y5.p_2.a;
            case 1:
                if (!ReservationManagementScreen.isFilled(this.state)) {
                    this.action.a();
                }
                return y5.p_2.a;
            case 2:
                if (!ReservationManagementScreen.getBooleanState(this.state)) {
                    this.action.a();
                }
                return y5.p_2.a;
            case 3:
                // Clearing comes before the call, so the action already sees a null state; modes 6
                // to 8 follow the same order with setFlagState.
                this.state.setValue(null);
                this.action.a();
                return y5.p_2.a;
            case 4:
                if (!ReservationManagementScreen.getBooleanState(this.state)) {
                    this.action.a();
                }
                return y5.p_2.a;
            case 5: {
                v0.V_2 mutableState = this.state;
                // A pending value is cleared first; the action only runs once nothing is pending.
                if (mutableState.getValue() != null) {
                    mutableState.setValue(null);
                } else {
                    this.action.a();
                }
                return y5.p_2.a;
            }
            case 6:
                SeatLayoutScreens.setFlagState(this.state, false);
                this.action.a();
                return y5.p_2.a;
            case 7:
                SeatLayoutScreens.setFlagState(this.state, false);
                this.action.a();
                return y5.p_2.a;
            case 8:
                SeatLayoutScreens.setFlagState(this.state, false);
                this.action.a();
                return y5.p_2.a;
            default:
                if (!ReservationManagementScreen.getBooleanState(this.state)) {
                    this.action.a();
                }
                return y5.p_2.a;
        }
    }
}
