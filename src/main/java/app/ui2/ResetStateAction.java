/*
 * Writes one fixed value into a single state object, where an index from 0 to 28 chooses the
 * value: null, Boolean.TRUE, Boolean.FALSE or one of three VolunteerTab constants. The index and
 * the state are given together at construction, and a() repeats the same write on every call.
 */
package app.ui2;

public final class ResetStateAction
implements M5.a_2 {
    /**
     * Must match what the state holds. Indices 0, 5, 16 to 18, 24 and 25 write TRUE; 1 to 4, 8,
     * 11, 14 and 19 write FALSE; 21 to 23 write a VolunteerTab; every other index writes null.
     */
    public final int actionIndex;
    /**
     * For indices 21 to 23 it receives a VolunteerTab rather than a Boolean.
     */
    public final v0.V_2 flagState;

    public ResetStateAction(int actionIndex, v0.V_2 flagState) {
        this.actionIndex = actionIndex;
        this.flagState = flagState;
    }

    @Override
    public final Object a() {
        v0.V_2 state = this.flagState;
        switch (this.actionIndex) {
            // Any index above 28 or below 0 lands here and clears the state, the same as 26 to 28.
            default: {
                state.setValue(null);
                break;
            }
            case 28: {
                state.setValue(null);
                break;
            }
            case 27: {
                state.setValue(null);
                break;
            }
            case 26: {
                state.setValue(null);
                break;
            }
            case 25: {
                Boolean value = Boolean.TRUE;
                state.setValue(value);
                break;
            }
            case 24: {
                Boolean value = Boolean.TRUE;
                state.setValue(value);
                break;
            }
            case 23: {
                // 21, 22 and 23 select CATALOG, MY_ACTIVITY and MANAGEMENT respectively.
                app.ui.actions2.VolunteerTab section = app.ui.actions2.VolunteerTab.MANAGEMENT;
                state.setValue(section);
                break;
            }
            case 22: {
                app.ui.actions2.VolunteerTab section = app.ui.actions2.VolunteerTab.MY_ACTIVITY;
                state.setValue(section);
                break;
            }
            case 21: {
                app.ui.actions2.VolunteerTab section = app.ui.actions2.VolunteerTab.CATALOG;
                state.setValue(section);
                break;
            }
            case 20: {
                state.setValue(null);
                break;
            }
            case 19: {
                Boolean value = Boolean.FALSE;
                state.setValue(value);
                break;
            }
            case 18: {
                Boolean value = Boolean.TRUE;
                state.setValue(value);
                break;
            }
            case 17: {
                Boolean value = Boolean.TRUE;
                state.setValue(value);
                break;
            }
            case 16: {
                Boolean value = Boolean.TRUE;
                state.setValue(value);
                break;
            }
            case 15: {
                state.setValue(null);
                break;
            }
            case 14: {
                Boolean value = Boolean.FALSE;
                state.setValue(value);
                break;
            }
            case 13: {
                state.setValue(null);
                break;
            }
            case 12: {
                state.setValue(null);
                break;
            }
            case 11: {
                Boolean value = Boolean.FALSE;
                state.setValue(value);
                break;
            }
            case 10: {
                state.setValue(null);
                break;
            }
            case 9: {
                state.setValue(null);
                break;
            }
            case 8: {
                Boolean value = Boolean.FALSE;
                state.setValue(value);
                break;
            }
            case 7: {
                state.setValue(null);
                break;
            }
            case 6: {
                state.setValue(null);
                break;
            }
            case 5: {
                Boolean value = Boolean.TRUE;
                state.setValue(value);
                break;
            }
            case 4: {
                Boolean value = Boolean.FALSE;
                state.setValue(value);
                break;
            }
            case 3: {
                Boolean value = Boolean.FALSE;
                state.setValue(value);
                break;
            }
            case 2: {
                Boolean value = Boolean.FALSE;
                state.setValue(value);
                break;
            }
            case 1: {
                Boolean value = Boolean.FALSE;
                state.setValue(value);
                break;
            }
            // Case 0 comes last, so it needs no break.
            case 0: {
                Boolean value = Boolean.TRUE;
                state.setValue(value);
            }
        }
        // The result is the same for every index.
        return y5.p_2.a;
    }
}
