/*
 * Moves a ticket inventory listing to a neighbouring page. Kind 0 asks the current page for its
 * previous page number, and any other kind asks for its next one. A non-null number is passed to
 * onPageSelected.
 */
package app.ui2;

import kotlin.Unit;
import cz.valrator.kontrola.data.TicketInventoryPageDto;
import functions.ActionCallback;
import functions.Function1;

public final class TicketPageNavigation implements ActionCallback {
    public final int kind;
    public final TicketInventoryPageDto page;
    public final Function1 onPageSelected;

    public TicketPageNavigation(TicketInventoryPageDto ticketInventoryPageDto, Function1 function1, int i) {
        this.kind = i;
        this.page = ticketInventoryPageDto;
        this.onPageSelected = function1;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                Integer previousPage = this.page.getPreviousPage();
                // A null previous page number ends the call without invoking onPageSelected.
                if (previousPage != null) {
                    this.onPageSelected.invoke(previousPage);
                }
                break;
            default:
                Integer nextPage = this.page.getNextPage();
                // Likewise, a null next page number leaves the callback uncalled.
                if (nextPage != null) {
                    this.onPageSelected.invoke(nextPage);
                }
                break;
        }
        return unit;
    }
}
