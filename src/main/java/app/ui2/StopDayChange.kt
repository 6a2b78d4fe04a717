package app.ui2

import cz.valrator.kontrola.data.RegularLineStopRequest

/**
 * Reports an "arrival-day" or "departure-day" event, depending on kind. It then passes a copy of
 * the stop request with that day offset clamped to 0..7. For example, 9 becomes 7 and -1 becomes
 * 0.
 */
class StopDayChange(
    val onEvent: (String) -> Unit,
    val onUpdate: (RegularLineStopRequest) -> Unit,
    val request: RegularLineStopRequest,
    val kind: Int
) : (Int) -> Unit {
    override fun invoke(value: Int) {
        when (kind) {
            0 -> {
                onEvent.invoke("arrival-day")
                onUpdate.invoke(request.copy(arrivalDayOffset = value.coerceIn(0, 7)))
            }

            else -> {
                onEvent.invoke("departure-day")
                onUpdate.invoke(request.copy(departureDayOffset = value.coerceIn(0, 7)))
            }
        }
    }
}
