/*
 * Sets a counter held in v0.V_2 state to one below (kind 0) or one above (any other kind) a fixed
 * step value, then clears the pending state to null.
 */
package app.ui2;

import kotlin.Unit;

public final class CounterStepper implements M5.a_2 {
    public final int kind;
    public final int step;
    public final v0.V_2 counter;
    public final v0.V_2 pending;

    public CounterStepper(int i, v0.V_2 mutableState, v0.V_2 mutableState2, int i2) {
        this.kind = i2;
        this.step = i;
        this.counter = mutableState;
        this.pending = mutableState2;
    }

    @Override
    public final Object a() {
        Unit unit = Unit.INSTANCE;
        v0.V_2 mutableState = this.pending;
        v0.V_2 mutableState2 = this.counter;
        // The new value comes from step captured at construction, not from the counter's current
        // value, so calling a() twice writes the same number both times. For example, step 3
        // writes 2 for kind 0 and 4 otherwise.
        int i = this.step;
        switch (this.kind) {
            case 0:
                int i2 = i - 1;
                int i3 = CatalogScreenUtils.DEFAULT_INDEX;
                mutableState2.setValue(Integer.valueOf(i2));
                mutableState.setValue(null);
                return unit;
            default:
                int i4 = i + 1;
                int i5 = CatalogScreenUtils.DEFAULT_INDEX;
                mutableState2.setValue(Integer.valueOf(i4));
                mutableState.setValue(null);
                return unit;
        }
    }
}
