/*
 * Handles text edits of a stop's arrival or departure time. It trims the input, records an event,
 * and passes onUpdate a copied request with the new time and a recalculated day offset. The kind
 * field picks the field: 0 means arrival and any other value means departure.
 */
package app.ui2

import cz.valrator.kontrola.data.RegularLineStopRequest

internal class StopTimeUpdateHandler(
    private val trackEvent: (String) -> Unit,
    private val onUpdate: (RegularLineStopRequest) -> Unit,
    private val request: RegularLineStopRequest,
    private val keepDayOffset: Boolean,
    private val timeContext: RegularClockValue?,
    private val kind: Int
) : (String) -> Unit {
    override fun invoke(value: String) {
        // kind is fixed at construction, so each instance always edits the same field.
        when (kind) {
            0 -> {
                // Whitespace-only input becomes null, so clearing the field stores no time. For
                // example, "  " gives null and " 08:15 " gives "08:15".
                val trimmed = value.trim().takeIf { it.isNotBlank() }
                trackEvent("arrival-time")
                // Only the arrival fields change. copy carries the departure values over
                // unchanged.
                onUpdate(
                    request.copy(
                        arrivalTime = trimmed,
                        arrivalDayOffset = adjustDayOffset(
                            time = trimmed,
                            currentDayOffset = request.arrivalDayOffset,
                            timeWasManuallySet = keepDayOffset,
                            previousValue = timeContext
                        )
                    )
                )
            }

            else -> {
                val trimmed = value.trim().takeIf { it.isNotBlank() }
                trackEvent("departure-time")
                onUpdate(
                    request.copy(
                        departureTime = trimmed,
                        departureDayOffset = adjustDayOffset(
                            time = trimmed,
                            currentDayOffset = request.departureDayOffset,
                            timeWasManuallySet = keepDayOffset,
                            previousValue = timeContext
                        )
                    )
                )
            }
        }
    }
}
