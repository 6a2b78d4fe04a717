/*
 * Passes the stored ticket item to the onSelect callback. Both branches of invoke do the same
 * thing, so mode does not change the outcome, and onSelect's return value is dropped in favour of
 * Unit.
 */
package app.ui2;

import cz.valrator.kontrola.data.TicketInventoryItemDto;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class TicketItemCallback implements Function0 {
    public final TicketInventoryItemDto item;
    public final Function1 onSelect;
    public final int mode;

    // Primary constructor
    public TicketItemCallback(Function1 onSelect, TicketInventoryItemDto item, int mode) {
        this.mode = mode;
        this.onSelect = onSelect;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                this.onSelect.invoke(this.item);
                return Unit.INSTANCE;

            default:
                this.onSelect.invoke(this.item);
                return Unit.INSTANCE;
        }
    }
}
