/*
 * Zero-argument callback that updates one shared state holder, with variant picking the body;
 * every branch returns Unit. Most branches store a constant: null, a Boolean, or one of the
 * strings "station", "dataset" and "complete". Cases 7 and 9 invert the stored Boolean, and case
 * 27 increments a stored number.
 */
package app.ui2;

import kotlin.Unit;

// Several small state-updating callbacks share this class; the variant selects which body runs.
public final class StateUpdater2 implements M5.a_2 {
    /**
     * Values 0–28 each have their own case; any other value, including negatives, reaches the
     * default, which stores FALSE.
     */
    public final int variant;
    public final v0.V_2 state;

    public StateUpdater2(int variant, v0.V_2 state) {
        this.variant = variant;
        this.state = state;
    }

    @Override
    public final Object a() {
        switch (this.variant) {
            case 0:
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 1:
                // Cases 1–3 replace the value with a fixed String, while cases 0 and 4 store null
                // instead.
                this.state.setValue("station");
                return Unit.INSTANCE;
            case 2:
                this.state.setValue("dataset");
                return Unit.INSTANCE;
            case 3:
                this.state.setValue("complete");
                return Unit.INSTANCE;
            case 4:
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 5:
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 6:
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 7:
                // Inverts the current Boolean, for example FALSE becomes TRUE. A null or
                // non-Boolean value makes the cast or unboxing throw before setValue runs, so the
                // state is left as it was.
                this.state.setValue(Boolean.valueOf(!((Boolean) this.state.getValue()).booleanValue()));
                return Unit.INSTANCE;
            case 8:
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 9:
                // Same inversion as case 7, with the same failure on a null or non-Boolean value.
                this.state.setValue(Boolean.valueOf(!((Boolean) this.state.getValue()).booleanValue()));
                return Unit.INSTANCE;
            case 10:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 11:
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 12:
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 13:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 14:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 15:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 16:
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 17:
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 18:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 19:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 20:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 21:
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 22:
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 23:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 24:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 25:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 26:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 27:
                // Accepts any Number, takes its int value and stores that plus one as an Integer.
                // For example, 4 becomes 5, a Long 10 becomes Integer 11, and Integer.MAX_VALUE
                // wraps to Integer.MIN_VALUE. A null value throws NullPointerException.
                this.state.setValue(Integer.valueOf(((Number) this.state.getValue()).intValue() + 1));
                return Unit.INSTANCE;
            case 28:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            default:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
