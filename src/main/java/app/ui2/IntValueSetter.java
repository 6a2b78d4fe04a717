/*
 * Single-argument callback that unboxes its argument as an Integer and writes it into the captured
 * IntState. Both index branches do the same thing. A null or non-Integer argument throws before
 * anything is stored.
 */
package app.ui2;

import app.functional.Function1;
import app.runtime.IntState;
import kotlin.Unit;

public final class IntValueSetter implements Function1 {
    public final int index;
    public final IntState target;

    public IntValueSetter(IntState intState, int i) {
        this.index = i;
        this.target = intState;
    }

    @Override
    public final Object invoke(Object p1) {
        int i = this.index;
        int value = (Integer) p1;
        switch (i) {
            case 0:
                this.target.setValue(value);
                Unit unit = Unit.INSTANCE;
                return unit;
            default:
                this.target.setValue(value);
                Unit unit2 = Unit.INSTANCE;
                return unit2;
        }
    }
}
