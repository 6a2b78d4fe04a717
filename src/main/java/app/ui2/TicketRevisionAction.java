/*
 * When invoked, passes the TicketProductRevisionDto captured at construction to onSelect and
 * returns Unit. Both variants make the same call, so the variant number does not change the
 * outcome, and every click reports the same revision object.
 */
package app.ui2;

import cz.valrator.kontrola.data.TicketProductRevisionDto;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class TicketRevisionAction implements Function0 {
    public final Function1 onSelect;
    public final TicketProductRevisionDto revision;
    public final int variant;

    public TicketRevisionAction(Function1 function1, TicketProductRevisionDto ticketProductRevisionDto, int i) {
        this.variant = i;
        this.onSelect = function1;
        this.revision = ticketProductRevisionDto;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.onSelect.invoke(this.revision);
                break;
            default:
                this.onSelect.invoke(this.revision);
                break;
        }
        return Unit.INSTANCE;
    }
}
