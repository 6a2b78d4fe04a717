/*
 * Wraps another no-argument callback and runs it only while the stored flag is false, returning
 * the same Unit value either way. The index picks a switch branch, but every branch, default
 * included, does the same check, so two instances that differ only in index behave alike. All
 * three fields are set once in the constructor and never change.
 */
package app.ui2;

public final class ConditionalInvoker implements M5.a_2 {

    public final int index;
    public final boolean flag;
    public final M5.a_2 action;

    public ConditionalInvoker(boolean flag, M5.a_2 action, int index) {
        this.index = index;
        this.flag = flag;
        this.action = action;
    }

    /**
     * Copies flag and action into locals once, then calls action.a() only when flag is false; with
     * flag true the action is never invoked, and its result is dropped in either case.
     */
    @Override
    public final Object a() {
        kotlin.Unit unit = y5.p_2.a;
        boolean flag = this.flag;
        M5.a_2 action = this.action;
        switch (this.index) {
            case 0:
                if (!flag) action.a();
                return unit;
            case 1:
                if (!flag) action.a();
                return unit;
            case 2:
                if (!flag) action.a();
                return unit;
            case 3:
                if (!flag) action.a();
                return unit;
            case 4:
                if (!flag) action.a();
                return unit;
            case 5:
                if (!flag) action.a();
                return unit;
            case 6:
                if (!flag) action.a();
                return unit;
            case 7:
                if (!flag) action.a();
                return unit;
            case 8:
                if (!flag) action.a();
                return unit;
            case 9:
                if (!flag) action.a();
                return unit;
            case 10:
                if (!flag) action.a();
                return unit;
            case 11:
                if (!flag) action.a();
                return unit;
            case 12:
                if (!flag) action.a();
                return unit;
            default:
                if (!flag) action.a();
                return unit;
        }
    }
}
