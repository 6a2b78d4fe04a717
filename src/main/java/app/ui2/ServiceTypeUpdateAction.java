/*
 * Replaces one stop draft inside the list held by itemsState with a copy whose service type
 * follows searchText, then clears clearState to null. The new list comes from
 * ReplaceListItemKt.replaceListItem with the stored index and count. The copy keeps every other
 * draft field as it was.
 */
package app.ui2;

import java.util.List;
import java.util.Set;

public final class ServiceTypeUpdateAction implements M5.a_2 {

public final int index;

public final int count;

public final TimetableStopDraft query;

public final String searchText;

public final v0.V_2 itemsState;

public final v0.V_2 clearState;

public ServiceTypeUpdateAction(int index, int count, TimetableStopDraft query, String searchText, v0.V_2 itemsState, v0.V_2 clearState) {
    this.index = index;
    this.count = count;
    this.query = query;
    this.searchText = searchText;
    this.itemsState = itemsState;
    this.clearState = clearState;
}

@Override
public final Object a() {
    List items = (List) this.itemsState.getValue();
    String text = this.searchText;
    int length = text.length();
    TimetableStopDraft draft = this.query;
    // an empty search keeps the draft's own service type
    String serviceType = length == 0 ? draft.getServiceType() : text;
    int length2 = this.searchText.length();
    Set fields = draft.getOverriddenFields();
    // The text length drives both the value and the marker. "bus" gives service type "bus" and
    // adds "service_type" to the overridden fields. An empty string keeps the draft's type and
    // removes "service_type", so the field no longer reads as overridden.
    this.itemsState.setValue(ReplaceListItemKt.replaceListItem(items, this.index, this.count, draft.copy(draft.getPosition(), draft.getStopName(), draft.getArrival(), draft.getDeparture(), serviceType, draft.getNote(), length2 == 0 ? kotlin.collections.SetsKt.minus(fields, "service_type") : kotlin.collections.SetsKt.plus(fields, "service_type"), draft.getTimetableStopPublicDepartureTime(), draft.getTimetableStopHideTimes(), draft.getTimetableStopAcceptsDeparture(), draft.getTimetableStopAcceptsArrival(), draft.getTimetableStopOperationMorning(), draft.getTimetableStopOperationNoon(), draft.getTimetableStopOperationAfternoon())));
    // Cleared only after the list write, so the updated list is already stored when clearState
    // becomes null.
    this.clearState.setValue(null);
    return y5.p_2.a;
}
}
