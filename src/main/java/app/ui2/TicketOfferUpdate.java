/*
 * Applies one count change and publishes the result. Kinds 0 and 1 step the chosen quantity for a
 * ticket offer down or up. They clamp it to 0..limit and store it in a map, held in a
 * MutableState, under the offer's ticket type id. Kind 2 replaces one entry in a list of route
 * stop visits, sorts the list and hands it to a callback. The two constructors fill target and
 * data with different types, which invoke casts back by kind.
 */
package app.ui2;

import app.moderation.internal.MathUtils;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.Pair;
import kotlin.Unit;
import cz.valrator.kontrola.data.PublicTicketOfferDto;
import functions.ActionCallback;
import functions.Function1;
import runtime.MutableState;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class TicketOfferUpdate implements ActionCallback {
    public final int kind;
    /**
     * The ticket offer for kinds 0 and 1, or the Function1 that receives the sorted list for kind
     * 2.
     */
    public final Object target;

    public final Object data;
    public final int index;
    /**
     * For kinds 0 and 1, the upper bound of the ticket count. For kind 2, the value written into
     * the replaced visit.
     */
    public final int limit;

    public TicketOfferUpdate(Function1 callback, List list, int index, int limit) {
        this.kind = 2;
        this.target = callback;
        this.data = list;
        this.index = index;
        this.limit = limit;
    }

    public TicketOfferUpdate(PublicTicketOfferDto offer, int index, int limit, MutableState state, int kind) {
        this.kind = kind;
        this.target = offer;
        this.index = index;
        this.limit = limit;
        this.data = state;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        int max = this.limit;
        int current = this.index;
        Object data = this.data;
        switch (this.kind) {
            case 0: {
                int flags = BookingScreenUtils.NO_FLAGS;
                int decreased = current - 1;
                MutableState mutableState = (MutableState)data;
                Object value = mutableState.getValue();
                Long ticketTypeId = ((PublicTicketOfferDto)this.target).getTicketTypeId();
                // A negative limit is raised to 0 so the range passed to coerceIn is never
                // inverted. The count then always ends as 0.
                if (max < 0) {
                    max = 0;
                }
                // For index 0 and limit 5 the step gives -1, which is stored as 0. Kotlin's plus
                // returns a new map that adds or overwrites the entry for this ticket type id. The
                // state gets that new map rather than a changed old one.
                Pair pair = new Pair(ticketTypeId, MathUtils.coerceIn(decreased, 0, max));
                mutableState.setValue(MapsKt.plus((Map)value, pair));
                return unit;
            }
            case 1: {
                int flags = BookingScreenUtils.NO_FLAGS;
                int increased = current + 1;
                MutableState mutableState = (MutableState)data;
                Object value = mutableState.getValue();
                Long ticketTypeId = ((PublicTicketOfferDto)this.target).getTicketTypeId();
                if (max < 0) {
                    max = 0;
                }
                // For index 5 and limit 5 the step gives 6, which is stored as 5.
                Pair pair = new Pair(ticketTypeId, MathUtils.coerceIn(increased, 0, max));
                mutableState.setValue(MapsKt.plus((Map)value, pair));
                return unit;
            }
            default: {
                int position = 0;
                List<RouteStopVisit> list = (List)data;
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
                for (Object o : list) {
                    int nextPosition = position + 1;
                    // The int position turns negative only after overflowing, and then the loop
                    // stops with an exception.
                    if (position < 0) {
                        kotlin.collections.CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    RouteStopVisit routeStopVisit = (RouteStopVisit)o;
                    // Only the element at index is replaced. It keeps its point id and takes limit
                    // as its value: for [A, B, C] with index 1 and limit 4, B becomes a visit for
                    // B's point id with 4. An index outside the list replaces nothing, and the
                    // list is only sorted.
                    if (position == current) {
                        routeStopVisit = new RouteStopVisit(routeStopVisit.getPointId(), (Integer)max);
                    }
                    arrayList.add(routeStopVisit);
                    position = nextPosition;
                }
                // The callback gets a new list ordered by the ItemComparator built with 19. An
                // empty input yields an empty list.
                List sorted = CollectionsKt.sortedWith(arrayList, new ItemComparator(19));
                ((Function1)this.target).invoke(sorted);
                return unit;
            }
        }
    }
}
