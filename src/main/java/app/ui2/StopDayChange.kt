package app.ui2

import cz.valrator.kontrola.data.RegularLineStopRequest
import ranges.System2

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
                // Day offsets are clamped to 0..7 so the stop stays within a week from departure;
                // the event is sent before the update.
                onUpdate.invoke(request.copy(arrivalDay = System2.clamp(value, 0, 7)))
            }

            else -> {
                onEvent.invoke("departure-day")
                onUpdate.invoke(request.copy(departureDay = System2.clamp(value, 0, 7)))
            }
        }
    }
}
