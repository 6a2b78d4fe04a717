/*
 * Reacts to a call using a target callback, an enabled flag and a state holder, with the behaviour
 * chosen by mode. Modes 0 and 1 are the same: they run the target as an M5.a_2 when enabled is
 * true, and otherwise set the state to true. Mode 2 counts an integer state down by one per call
 * and runs the action once the state reaches zero, but only when enabled is false. Any other mode
 * passes the inverse of enabled to an M5.c_2 target, or stores it in the state when the target is
 * null.
 */
package app.ui2;

public final class StateToggleAction implements M5.a_2 {
    public final int mode;
    public final boolean enabled;
    public final y5.c_2 target;
    public final v0.V_2 state;

    /**
     * Fixes mode to 3, so the target here is treated as an M5.c_2 and may be null.
     */
    public StateToggleAction(M5.c_2 callback, v0.V_2 state, boolean enabled) {
        this.mode = 3;
        this.target = callback;
        this.enabled = enabled;
        this.state = state;
    }

    public StateToggleAction(boolean enabled, M5.a_2 action, v0.V_2 state, int mode) {
        this.mode = mode;
        this.enabled = enabled;
        this.target = action;
        this.state = state;
    }

    @Override // M5.a_2
    public final Object a() {
        v0.V_2 state = this.state;
        y5.c_2 paramHolder = this.target;
        boolean enabled = this.enabled;
        switch (this.mode) {
            case 0:
                if (enabled) {
                    M5.a_2 action = (M5.a_2) paramHolder;
                    action.a();
                } else {
                    int flag = GalleryComposablesKt.defaultFlag;
                    state.setValue(Boolean.TRUE);
                }
                break;
            case 1:
                if (enabled) {
                    M5.a_2 action2 = (M5.a_2) paramHolder;
                    action2.a();
                } else {
                    int flag2 = GalleryComposablesKt.defaultFlag;
                    state.setValue(Boolean.TRUE);
                }
                break;
            case 2:
                // When enabled is true, mode 2 does nothing. For example, a state of 2 becomes 1,
                // then 0, and the third call runs the action without changing the state.
                if (!enabled) {
                    // counts the state down before falling through to the action
                    if (((Number) state.getValue()).intValue() > 0) {
                        state.setValue(Integer.valueOf(((Number) state.getValue()).intValue() - 1));
                    } else {
                        M5.a_2 action3 = (M5.a_2) paramHolder;
                        action3.a();
                    }
                }
                break;
            default:
                M5.c_2 function1 = (M5.c_2) paramHolder;
                if (function1 != null) {
                    function1.invoke(Boolean.valueOf(!enabled));
                } else {
                    state.setValue(Boolean.valueOf(!enabled));
                }
                break;
        }
        return y5.p_2.a;
    }
}
