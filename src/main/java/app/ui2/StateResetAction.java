/*
 * Resets a v0.V_2 state holder in one of three ways chosen by mode, doing nothing whenever
 * skipReset is true.
 */
package app.ui2;

public final class StateResetAction implements M5.a_2 {
    public final int mode;
    public final boolean skipReset;
    public final v0.V_2 state;

    public StateResetAction(boolean skipReset, v0.V_2 state, int i) {
        this.mode = i;
        this.skipReset = skipReset;
        this.state = state;
    }

    @Override
    public final Object a() {
        switch (this.mode) {
            case 0:
                if (!this.skipReset) {
                    v0.V_2 mutableState = this.state;
                    // Mode 0 replaces the current UploadStatus with the result of
                    // FareComposables.withChoice applied with UploadChoice.EDIT; the cast throws
                    // if the holder contains a value of another type.
                    mutableState.setValue(FareComposables.withChoice((UploadStatus) mutableState.getValue(), UploadChoice.EDIT));
                }
                return y5.p_2.a;
            case 1:
                if (!this.skipReset) {
                    this.state.setValue(null);
                }
                return y5.p_2.a;
            // Every mode other than 0 and 1 sets FALSE.
            default:
                if (!this.skipReset) {
                    this.state.setValue(Boolean.FALSE);
                }
                return y5.p_2.a;
        }
    }
}
