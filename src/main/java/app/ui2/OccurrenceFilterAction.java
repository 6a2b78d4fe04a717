/*
 * Adds a RouteStopVisit built from the captured timestamp and limit to the occurrences, sorts the
 * result with ItemComparator(19), passes it to onFiltered and then sets the state to null. plus
 * returns a new list, so the captured list is left unchanged.
 */
package app.ui2;

import java.util.List;

public final class OccurrenceFilterAction implements M5.a_2 {
    public final M5.c_2 onFiltered;
    public final List occurrences;
    public final long timestamp;
    public final v0.V_2 state;
    public final int limit;

    public OccurrenceFilterAction(M5.c_2 onFiltered, List occurrences, long timestamp, int limit, v0.V_2 state) {
        this.onFiltered = onFiltered;
        this.occurrences = occurrences;
        this.timestamp = timestamp;
        this.limit = limit;
        this.state = state;
    }

    @Override
    public final Object a() {
        // The int limit is boxed to Integer for the RouteStopVisit constructor.
        Integer limit = this.limit;
        long timestamp = this.timestamp;
        RouteStopVisit routeStopVisit = new RouteStopVisit(timestamp, limit);
        List sorted = kotlin.collections.CollectionsKt.sortedWith(kotlin.collections.CollectionsKt.plus(this.occurrences, routeStopVisit), new ItemComparator(19));
        this.onFiltered.invoke(sorted);
        // The state is cleared only after onFiltered has returned.
        this.state.setValue(null);
        return y5.p_2.a;
    }
}
