/*
 * Turns a no-argument call into a call of one stored Function1, with a fixed argument picked by
 * kind. The arguments differ in type: ReservationAction values, Boolean flags, ReservationTab and
 * TicketTab values, an empty string or null. The callback supplied with a given kind therefore has
 * to accept that kind's argument type, since the raw Function1 does no checking here.
 */
package app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EventCallbackSupplier implements M5.a_2 {
    public final int kind;
    public final Function1 callback;

    public EventCallbackSupplier(Function1 function1, int i) {
        this.kind = i;
        this.callback = function1;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0:
                // Kinds 0 to 2 and 8 to 15 each pass a single ReservationAction constant; the
                // mapping from kind to action lives only in this switch.
                this.callback.invoke(ReservationAction.REMOVE_PAYMENT);
                return Unit.INSTANCE;
            case 1:
                this.callback.invoke(ReservationAction.REFUND_COMPLETE);
                return Unit.INSTANCE;
            case 2:
                // Kinds 2 and 14 both send ReservationAction.CANCEL.
                this.callback.invoke(ReservationAction.CANCEL);
                return Unit.INSTANCE;
            case 3:
                // Kinds 3 and 4 send Boolean.FALSE and Boolean.TRUE rather than an enum value.
                this.callback.invoke(Boolean.FALSE);
                return Unit.INSTANCE;
            case 4:
                this.callback.invoke(Boolean.TRUE);
                return Unit.INSTANCE;
            case 5:
                // Kinds 5 to 7 select a ReservationTab, while kinds 17 and 18 select a TicketTab.
                this.callback.invoke(ReservationTab.RESERVATIONS);
                return Unit.INSTANCE;
            case 6:
                this.callback.invoke(ReservationTab.TOTALS);
                return Unit.INSTANCE;
            case 7:
                this.callback.invoke(ReservationTab.REMINDERS);
                return Unit.INSTANCE;
            case 8:
                this.callback.invoke(ReservationAction.FORCE_GUARANTEE);
                return Unit.INSTANCE;
            case 9:
                this.callback.invoke(ReservationAction.RESTORE_GUARANTEE);
                return Unit.INSTANCE;
            case 10:
                this.callback.invoke(ReservationAction.MARK_PAID);
                return Unit.INSTANCE;
            case 11:
                this.callback.invoke(ReservationAction.SEND_TICKETS);
                return Unit.INSTANCE;
            case 12:
                this.callback.invoke(ReservationAction.WARN_UNPAID);
                return Unit.INSTANCE;
            case 13:
                this.callback.invoke(ReservationAction.EXTEND_PAYMENT_DEADLINE);
                return Unit.INSTANCE;
            case 14:
                this.callback.invoke(ReservationAction.CANCEL);
                return Unit.INSTANCE;
            case 15:
                this.callback.invoke(ReservationAction.SEND_CANCELLATION);
                return Unit.INSTANCE;
            case 16:
                // Kind 16 passes an empty string, not null.
                this.callback.invoke("");
                return Unit.INSTANCE;
            case 17:
                this.callback.invoke(TicketTab.ISSUE);
                return Unit.INSTANCE;
            case 18:
                this.callback.invoke(TicketTab.TEMPLATES);
                return Unit.INSTANCE;
            default:
                // Every kind outside 0 to 18, negative ones included, passes null, so the callback
                // must accept a null argument.
                this.callback.invoke(null);
                return Unit.INSTANCE;
        }
    }
}
