package app.ui2

import androidx.compose.ui.focus.FocusState
import cz.valrator.kontrola.data.ManagedRecurringStopTimeWriteRequest
import cz.valrator.kontrola.data.RegularLineStopRequest

/**
 * On focus, fills an empty arrival (kind 0) or departure (other kinds) time from the fallback, so
 * the field starts with a usable value; nothing is sent when the value stays the same.
 */
class TimeFocusHandler private constructor(private val onFocus: (FocusState) -> Unit) : M5.c_2 {

    constructor(
        request: ManagedRecurringStopTimeWriteRequest,
        keepTyped: Boolean,
        fallback: TimeState,
        onUpdate: (Any?) -> Any?,
        kind: Int,
    ) : this({ focus ->
        if (focus.isFocused) {
            val now = if (kind == 0) RegularClockValue(request.arrivalTime, request.arrivalDayOffset) else RegularClockValue(request.departureTime, request.departureDayOffset)
            val value = chooseFallbackTime(now, keepTyped, fallback)
            if (value != now) onUpdate(
                if (kind == 0) request.copy(arrivalTime = value.time, arrivalDayOffset = value.dayOffset)
                else request.copy(departureTime = value.time, departureDayOffset = value.dayOffset)
            )
        }
    })

    /** A regular line's stop: the arrivalFocusHandler (kind 0) or departureFocusHandler. */
    constructor(
        request: RegularLineStopRequest,
        keepTyped: Boolean,
        fallback: TimeFieldState,
        onUpdate: (Any?) -> Any?,
        kind: Int,
    ) : this(
        if (kind == 0) arrivalFocusHandler(request, keepTyped, fallback) { onUpdate(it) }
        else departureFocusHandler(request, keepTyped, fallback) { onUpdate(it) }
    )

    override fun invoke(focus: Any?): Any? {
        onFocus(focus as FocusState)
        return Unit
    }
}
