/*
 * Runs one of two steps when invoked: with gated set, it passes the eight held states to
 * RecurringScheduleComponents.resetFormState; otherwise it calls the wrapped action. The mode
 * field is stored, but mode 0 and every other mode take the same steps, so it does not change the
 * result.
 */
package app.ui2;

public final class FlagGatedAction implements M5.a_2 {
    public final int mode;
    public final boolean gated;
    public final M5.a_2 action;
    public final v0.V_2 stateA;
    public final v0.V_2 stateB;
    public final v0.V_2 stateC;
    public final v0.V_2 stateD;
    public final v0.V_2 stateE;
    public final v0.V_2 stateF;
    public final v0.V_2 stateG;
    public final v0.V_2 stateH;

    public FlagGatedAction(boolean gated, M5.a_2 action, v0.V_2 stateA, v0.V_2 stateB, v0.V_2 stateC,
            v0.V_2 stateD, v0.V_2 stateE, v0.V_2 stateF, v0.V_2 stateG, v0.V_2 stateH, int mode) {
        this.mode = mode;
        this.gated = gated;
        this.action = action;
        this.stateA = stateA;
        this.stateB = stateB;
        this.stateC = stateC;
        this.stateD = stateD;
        this.stateE = stateE;
        this.stateF = stateF;
        this.stateG = stateG;
        this.stateH = stateH;
    }

    @Override
    public final Object a() {
        switch (this.mode) {
            case 0:
                if (this.gated) {
                    // States are passed positionally A to H, so the constructor's argument order
                    // must match resetFormState's parameter order; the wrapped action is not run
                    // in this branch.
                    RecurringScheduleComponents.resetFormState(this.stateA, this.stateB, this.stateC, this.stateD, this.stateE, this.stateF, this.stateG, this.stateH);
                } else {
                    this.action.a();
                }
                return y5.p_2.a;
            default:
                if (this.gated) {
                    RecurringScheduleComponents.resetFormState(this.stateA, this.stateB, this.stateC, this.stateD, this.stateE, this.stateF, this.stateG, this.stateH);
                } else {
                    this.action.a();
                }
                return y5.p_2.a;
        }
    }
}
