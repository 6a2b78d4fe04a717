/*
 * Serves as the focus callback for one stop-time field: kind 0 edits arrival, and any other kind
 * edits departure. On gaining focus it passes the field's current time and day offset, the snap
 * flag and the fallback to chooseFallbackTime. It then reports a copied request through onChanged.
 * Losing focus does nothing.
 */
package app.ui2

import androidx.compose.ui.focus.FocusState
import cz.valrator.kontrola.data.ManagedRecurringStopTimeWriteRequest

private class StopTimeFocusListener(
    private val kind: Int,
    private val request: ManagedRecurringStopTimeWriteRequest,
    private val shouldSnap: Boolean,
    private val fallback: RegularClockValue,
    private val onChanged: (ManagedRecurringStopTimeWriteRequest) -> Unit,
) : (FocusState) -> Unit {
    override fun invoke(focus: FocusState) {
        when (kind) {
            0 -> if (focus.isFocused) {
                val value = chooseFallbackTime(
                    RegularClockValue(request.arrivalTime, request.arrivalDayOffset),
                    shouldSnap,
                    fallback,
                )
                // Comparing both time and day offset means a field that already holds the chosen
                // value emits no onChanged, so repeated focus does not cause redundant updates.
                if (value.time != request.arrivalTime || value.dayOffset != request.arrivalDayOffset) {
                    onChanged(
                        request.copy(
                            arrivalTime = value.time,
                            arrivalDayOffset = value.dayOffset,
                        )
                    )
                }
            }
            else -> if (focus.isFocused) {
                val value = chooseFallbackTime(
                    RegularClockValue(request.departureTime, request.departureDayOffset),
                    shouldSnap,
                    fallback,
                )
                // Same no-change check as for arrival, applied to the departure pair.
                if (value.time != request.departureTime || value.dayOffset != request.departureDayOffset) {
                    onChanged(
                        request.copy(
                            departureTime = value.time,
                            departureDayOffset = value.dayOffset,
                        )
                    )
                }
            }
        }
    }
}
