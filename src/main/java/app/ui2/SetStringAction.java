/*
 * Writes a captured String into a v0.V_2 state when a() runs, and returns y5.p_2.a. Every case, 0
 * through 9 and the default, makes the same setValue call with the same value. So the mode given
 * to the constructor only selects which case runs, not what ends up in the state.
 */
package app.ui2;

public final class SetStringAction implements M5.a_2 {
    public final String value;
    public final v0.V_2 state;
    public final int mode;

    public SetStringAction(final String value, final v0.V_2 state, final int mode) {
        this.mode = mode;
        this.value = value;
        this.state = state;
    }

    @Override
    public final Object a() {
        switch (mode) {
            case 0:
            this.state.setValue(this.value);
            break;
            case 1:
            this.state.setValue(this.value);
            break;
            case 2:
            this.state.setValue(this.value);
            break;
            case 3:
            {
                // Modes 3, 4 and 5 read FundraisingScreensKt.STATE_FLAGS into a local before
                // making the same write as the other modes.
                final int flags = FundraisingScreensKt.STATE_FLAGS;
                this.state.setValue(this.value);
                break;
            }
            case 4:
            {
                final int flags2 = FundraisingScreensKt.STATE_FLAGS;
                this.state.setValue(this.value);
                break;
            }
            case 5:
            {
                final int flags3 = FundraisingScreensKt.STATE_FLAGS;
                this.state.setValue(this.value);
                break;
            }
            case 6:
            this.state.setValue(this.value);
            break;
            case 7:
            this.state.setValue(this.value);
            break;
            case 8:
            this.state.setValue(this.value);
            break;
            case 9:
            this.state.setValue(this.value);
            break;
            default:
            this.state.setValue(this.value);
            break;
        }
        return y5.p_2.a;
    }
}
