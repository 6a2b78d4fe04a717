/*
 * Applies one edit to a timetable stop draft and writes the resulting list back into state. The
 * field number picks the edit: 0, 2 and 4 add or remove the arrival_at, departure_at or note
 * override marker from a Boolean, while 1, 3 and any other number set arrival, departure or note
 * and always add the matching marker.
 */
package app.ui2

import androidx.compose.runtime.MutableState

internal class FlightFieldUpdater(private val index: Int, private val limit: Int, private val filter: TimetableStopDraft, private val state: MutableState<List<TimetableStopDraft>>, private val field: Int) : Function1<Any, Unit> {
    override operator fun invoke(p: Any) {
        when (field) {
            0 -> {
                // Each branch copies from the draft captured at construction, not from
                // state.value; the cast throws ClassCastException if p is not a Boolean.
                val value = p as Boolean
                state.value = replaceListItem(state.value, index, limit, filter.copy(overriddenFields = if (value) filter.overriddenFields + "arrival_at" else filter.overriddenFields - "arrival_at"))
            }
            1 -> {
                val value = p as Selection
                // Example: field 1 with a Selection replaces arrival and adds arrival_at, even if
                // field 0 had removed that marker.
                state.value = replaceListItem(state.value, index, limit, filter.copy(arrival = value, overriddenFields = filter.overriddenFields + "arrival_at"))
            }
            2 -> {
                val value = p as Boolean
                state.value = replaceListItem(state.value, index, limit, filter.copy(overriddenFields = if (value) filter.overriddenFields + "departure_at" else filter.overriddenFields - "departure_at"))
            }
            3 -> {
                val value = p as Selection
                state.value = replaceListItem(state.value, index, limit, filter.copy(departure = value, overriddenFields = filter.overriddenFields + "departure_at"))
            }
            4 -> {
                val value = p as Boolean
                state.value = replaceListItem(state.value, index, limit, filter.copy(overriddenFields = if (value) filter.overriddenFields + "note" else filter.overriddenFields - "note"))
            }
            else -> {
                val value = p as String
                state.value = replaceListItem(state.value, index, limit, filter.copy(note = value, overriddenFields = filter.overriddenFields + "note"))
            }
        }
    }
}
