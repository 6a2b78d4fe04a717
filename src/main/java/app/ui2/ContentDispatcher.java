/*
 * Stores the arguments for one of two content calls and replays them through invoke. Variant 0
 * covers a public profile, and variant 1, handled by the default branch, covers a workshop event.
 * The fields change meaning with variant, so each cast in invoke matches the constructor that set
 * it. invoke casts its first argument to v0.n_2, derives a flags value from v0.b_2.D with a
 * per-branch constant (113246209 or 1), and forwards everything. The second invoke argument and
 * both constructors' flags parameters are never used.
 */
package app.ui2;

import cz.valrator.kontrola.data.PublicProfileDto;
import cz.valrator.kontrola.data.TicketInventoryPageDto;
import cz.valrator.kontrola.data.TicketWorkshopEventDto;

import java.util.List;

public final class ContentDispatcher implements M5.e {
    public final int variant;
    /**
     * Holds a PublicProfileDto in variant 0 and a Modifier in variant 1.
     */
    public final Object primaryData;
    /**
     * Holds a List in variant 0 and a TicketWorkshopEventDto in variant 1.
     */
    public final Object secondaryData;
    /**
     * Holds a Long, which may be null, in variant 0 and a TicketInventoryPageDto in variant 1.
     */
    public final Object tertiaryData;
    public final String text;
    public final boolean firstFlag;
    public final boolean secondFlag;
    /**
     * firstExtra and secondExtra hold M5.a_2 callbacks in variant 0 and Strings in variant 1.
     */
    public final Object firstExtra;
    public final Object secondExtra;
    public final M5.c_2 callback;
    /**
     * The four handlers are declared as y5.c_2, but they hold M5.a_2 callbacks in variant 0 and
     * M5.c_2 callbacks in variant 1.
     */
    public final y5.c_2 firstHandler;
    public final y5.c_2 secondHandler;
    public final y5.c_2 thirdHandler;
    public final y5.c_2 fourthHandler;

    /**
     * The first M5.c_2 goes to callback and the remaining four go to the handlers in order, while
     * the two extra Strings go to firstExtra and secondExtra.
     */
    public ContentDispatcher(androidx.compose.ui.Modifier modifier, TicketWorkshopEventDto ticketWorkshopEventDto,
            TicketInventoryPageDto ticketInventoryPageDto, String str, boolean z, boolean z2, String str2, String str3,
            M5.c_2 function1, M5.c_2 function12, M5.c_2 function13, M5.c_2 function14, M5.c_2 function15, int flags) {
        this.variant = 1;
        this.primaryData = modifier;
        this.secondaryData = ticketWorkshopEventDto;
        this.tertiaryData = ticketInventoryPageDto;
        this.text = str;
        this.firstFlag = z;
        this.secondFlag = z2;
        this.firstExtra = str2;
        this.secondExtra = str3;
        this.callback = function1;
        this.firstHandler = function12;
        this.secondHandler = function13;
        this.thirdHandler = function14;
        this.fourthHandler = function15;
    }

    /**
     * The six M5.a_2 callbacks fill firstExtra, secondExtra and then the four handlers in order,
     * and function1 is kept in callback.
     */
    public ContentDispatcher(PublicProfileDto publicProfileDto, List list, boolean z, String str, Long l, boolean z2,
            M5.a_2 actionCallback, M5.a_2 actionCallback2, M5.a_2 actionCallback3, M5.a_2 actionCallback4,
            M5.a_2 actionCallback5, M5.a_2 actionCallback6, M5.c_2 function1, int flags) {
        this.variant = 0;
        this.primaryData = publicProfileDto;
        this.secondaryData = list;
        this.firstFlag = z;
        this.text = str;
        this.tertiaryData = l;
        this.secondFlag = z2;
        this.firstExtra = actionCallback;
        this.secondExtra = actionCallback2;
        this.firstHandler = actionCallback3;
        this.secondHandler = actionCallback4;
        this.thirdHandler = actionCallback5;
        this.fourthHandler = actionCallback6;
        this.callback = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.variant;
        v0.n_2 composer = (v0.n_2) obj;
        switch (kind) {
            case 0:
                {
                    int changedFlags = v0.b_2.D(113246209);
                    PublicProfileDto publicProfileDto = (PublicProfileDto) primaryData;
                    M5.a_2 actionCallback6 = (M5.a_2) fourthHandler;
                    M5.c_2 function1 = callback;
                    BookingScreenUtils.publicProfileContent(publicProfileDto, (List) secondaryData, firstFlag, text,
                            (Long) tertiaryData, secondFlag, (M5.a_2) firstExtra, (M5.a_2) secondExtra,
                            (M5.a_2) firstHandler, (M5.a_2) secondHandler, (M5.a_2) thirdHandler, actionCallback6,
                            function1, composer, changedFlags);
                    return y5.p_2.a;
                }
            // Only variant 1 reaches this branch, because the constructors set no other value.
            default:
                {
                    int changedFlags = v0.b_2.D(1);
                    TicketWorkshopEventDto ticketWorkshopEventDto = (TicketWorkshopEventDto) secondaryData;
                    M5.c_2 function14 = (M5.c_2) thirdHandler;
                    M5.c_2 function15 = (M5.c_2) fourthHandler;
                    TicketComponentsKt.workshopEventContent((androidx.compose.ui.Modifier) primaryData, ticketWorkshopEventDto,
                            (TicketInventoryPageDto) tertiaryData, text, firstFlag, secondFlag, (String) firstExtra,
                            (String) secondExtra, callback, (M5.c_2) firstHandler, (M5.c_2) secondHandler, function14,
                            function15, composer, changedFlags);
                    return y5.p_2.a;
                }
        }
    }
}
