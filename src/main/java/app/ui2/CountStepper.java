/*
 * Calls the stored Function1 with an Integer derived from the captured value, and mode picks how
 * that Integer is derived. Modes 0, 1 and 2 pass the value as is, 3 subtracts one but never goes
 * below 1, 4 subtracts one with no floor, 5 adds one, and any other mode subtracts one but never
 * goes below 0.
 */
package app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CountStepper implements Function0 {
    public final int mode;
    public final Function1 $onValueChange;
    public final int $value;

    public CountStepper(Function1 onValueChange, int value, int mode) {
        this.mode = mode;
        this.$onValueChange = onValueChange;
        this.$value = value;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                this.$onValueChange.invoke(Integer.valueOf(this.$value));
                return Unit.INSTANCE;

            case 1:
                this.$onValueChange.invoke(Integer.valueOf(this.$value));
                return Unit.INSTANCE;

            case 2:
                this.$onValueChange.invoke(Integer.valueOf(this.$value));
                return Unit.INSTANCE;

            case 3: {
                int decremented = this.$value - 1;
                // Value 1 gives 0, which is replaced by 1; value 5 gives 4.
                this.$onValueChange.invoke(Integer.valueOf(decremented >= 1 ? decremented : 1));
                return Unit.INSTANCE;
            }

            case 4:
                // Value 0 gives -1 here, unlike mode 3 and the default branch.
                this.$onValueChange.invoke(Integer.valueOf(this.$value - 1));
                return Unit.INSTANCE;

            case 5:
                // Integer.MAX_VALUE wraps to Integer.MIN_VALUE, since int addition overflows
                // silently.
                this.$onValueChange.invoke(Integer.valueOf(this.$value + 1));
                return Unit.INSTANCE;

            default: {
                int decremented = this.$value - 1;
                // Value 0 gives -1, which is replaced by 0; value 3 gives 2.
                this.$onValueChange.invoke(Integer.valueOf(decremented < 0 ? 0 : decremented));
                return Unit.INSTANCE;
            }
        }
    }
}
