/*
 * Passes a managed event to onAction when a() is called. The variant chosen at construction is
 * stored, but each value from 0 to 9, and every other value, leads to the same single call with
 * the same event.
 */
package app.ui2;

import cz.valrator.kontrola.data.ManagedEventDto;

public final class ManagedEventAction implements M5.a_2 {
    /**
     * Any int is accepted, including negative values, since values outside 0 to 9 fall to the
     * default branch.
     */
    public final int variant;
    public final M5.c_2 onAction;
    public final ManagedEventDto event;

    public ManagedEventAction(M5.c_2 onAction, ManagedEventDto event, int variant) {
        this.variant = variant;
        this.onAction = onAction;
        this.event = event;
    }

    @Override
    public final Object a() {
        // Every branch returns y5.p_2.a right after its one invoke, so giving one variant its own
        // behaviour means editing only that case.
        switch (this.variant) {
            case 0:
                this.onAction.invoke(this.event);
                return y5.p_2.a;
            case 1:
                this.onAction.invoke(this.event);
                return y5.p_2.a;
            case 2:
                this.onAction.invoke(this.event);
                return y5.p_2.a;
            case 3:
                this.onAction.invoke(this.event);
                return y5.p_2.a;
            case 4:
                this.onAction.invoke(this.event);
                return y5.p_2.a;
            case 5:
                this.onAction.invoke(this.event);
                return y5.p_2.a;
            case 6:
                this.onAction.invoke(this.event);
                return y5.p_2.a;
            case 7:
                this.onAction.invoke(this.event);
                return y5.p_2.a;
            case 8:
                this.onAction.invoke(this.event);
                return y5.p_2.a;
            case 9:
                this.onAction.invoke(this.event);
                return y5.p_2.a;
            default:
                this.onAction.invoke(this.event);
                return y5.p_2.a;
        }
    }
}
