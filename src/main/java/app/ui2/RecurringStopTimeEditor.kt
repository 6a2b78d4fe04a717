/*
 * Handles text input for one time field of a recurring stop: index 0 edits the arrival time and
 * any other index edits the departure time. Each call names the changed field through onFieldName,
 * then passes an updated copy of the request to onUpdate. This instance keeps the request it was
 * built with.
 */
package app.ui2

import cz.valrator.kontrola.data.ManagedRecurringStopTimeWriteRequest

/**
 * Upraví jeden trvalý čas s možným přetékáním do dalšího dne.
 */
class RecurringStopTimeEditor(
    val onFieldName: (String) -> Unit,
    val fieldPrefix: String,
    val onUpdate: (ManagedRecurringStopTimeWriteRequest) -> Unit,
    val request: ManagedRecurringStopTimeWriteRequest,
    val allowNextDay: Boolean,
    val fallbackTime: RegularClockValue,
    val index: Int,
) : (String) -> Unit {
    override fun invoke(value: String) {
        if (index == 0) {
            // Input is trimmed and blank becomes null, so "  " clears the arrival time.
            // adjustDayOffset then recomputes the offset from that value.
            val time = value.trim().ifBlank { null }
            onFieldName("$fieldPrefix:arrival-time")
            onUpdate(
                request.copy(
                    arrivalTime = time,
                    arrivalDayOffset = adjustDayOffset(time, request.arrivalDayOffset, allowNextDay, fallbackTime),
                ),
            )
        } else {
            // Applies the same steps as the arrival branch to departureTime and
            // departureDayOffset.
            val time = value.trim().ifBlank { null }
            onFieldName("$fieldPrefix:departure-time")
            onUpdate(
                request.copy(
                    departureTime = time,
                    departureDayOffset = adjustDayOffset(time, request.departureDayOffset, allowNextDay, fallbackTime),
                ),
            )
        }
    }
}
