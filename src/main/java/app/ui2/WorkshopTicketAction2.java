/*
 * Defers a call that passes a workshop event and a ticket type to a two-argument callback; invoke
 * makes that call and returns Unit.INSTANCE. Kind 0 and every other kind run the same call.
 */
package app.ui2;

import app.functions.ActionCallback;
import app.functions.Function2;
import kotlin.Unit;

import cz.valrator.kontrola.data.TicketWorkshopEventDto;
import cz.valrator.kontrola.data.TicketWorkshopTicketTypeDto;

public final class WorkshopTicketAction2 implements ActionCallback {
    public final int kind;
    public final Function2 callback;
    public final TicketWorkshopEventDto event;
    public final TicketWorkshopTicketTypeDto ticketType;

    public WorkshopTicketAction2(Function2 callback, TicketWorkshopEventDto event, TicketWorkshopTicketTypeDto ticketType, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.event = event;
        this.ticketType = ticketType;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The callback's own return value is dropped, and this action always yields
                // Unit.INSTANCE.
                this.callback.invoke(this.event, this.ticketType);
                return Unit.INSTANCE;
            default:
                this.callback.invoke(this.event, this.ticketType);
                return Unit.INSTANCE;
        }
    }
}
