/*
 * Defers delivery of a ticket workshop event. Invoking it passes the captured event to the stored
 * one-argument callback and returns Unit.
 */
package app.ui2;

import cz.valrator.kontrola.data.TicketWorkshopEventDto;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class WorkshopEventTask implements Function0 {
    // Identifies the call site that created this callback; both branches do the same work.
    public final int variant;
    public final Function1 callback;
    public final TicketWorkshopEventDto event;

    /**
     * The callback receives the same event reference given here, and it is called once for each
     * invocation, so running the task twice calls it twice.
     */
    public WorkshopEventTask(Function1 callback, TicketWorkshopEventDto event, int variant) {
        this.variant = variant;
        this.callback = callback;
        this.event = event;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.callback.invoke(this.event);
                return Unit.INSTANCE;
            default:
                this.callback.invoke(this.event);
                return Unit.INSTANCE;
        }
    }
}
