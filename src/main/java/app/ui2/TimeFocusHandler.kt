package app.ui2

import androidx.compose.ui.focus.FocusState
import cz.valrator.kontrola.data.ManagedRecurringStopTimeWriteRequest
import cz.valrator.kontrola.data.RegularLineStopRequest

/**
 * On focus, fills an empty arrival (kind 0) or departure (other kinds) time from the fallback, so
 * the field starts with a usable value; nothing is sent when the value stays the same.
 */
class TimeFocusHandler private constructor(
    private val current: (Int) -> RegularClockValue,
    private val write: (Int, RegularClockValue) -> Unit,
    private val keepTyped: Boolean,
    private val fallback: RegularClockValue?,
    private val kind: Int,
) : M5.c_2 {

    constructor(
        request: ManagedRecurringStopTimeWriteRequest,
        keepTyped: Boolean,
        fallback: TimeState,
        onUpdate: (Any?) -> Any?,
        kind: Int,
    ) : this(
        { k -> if (k == 0) RegularClockValue(request.arrivalTime, request.arrivalDayOffset) else RegularClockValue(request.departureTime, request.departureDayOffset) },
        { k, v ->
            onUpdate(
                if (k == 0) request.copy(arrivalTime = v.time, arrivalDayOffset = v.dayOffset)
                else request.copy(departureTime = v.time, departureDayOffset = v.dayOffset)
            )
        },
        keepTyped, fallback, kind,
    )

    constructor(
        request: RegularLineStopRequest,
        keepTyped: Boolean,
        fallback: TimeFieldState?,
        onUpdate: (Any?) -> Any?,
        kind: Int,
    ) : this(
        { k -> if (k == 0) RegularClockValue(request.arrivalTime, request.arrivalDayOffset) else RegularClockValue(request.departureTime, request.departureDayOffset) },
        { k, v ->
            onUpdate(
                if (k == 0) request.copy(arrivalTime = v.time, arrivalDayOffset = v.dayOffset)
                else request.copy(departureTime = v.time, departureDayOffset = v.dayOffset)
            )
        },
        keepTyped, fallback, kind,
    )

    override fun invoke(focus: Any?): Any? {
        if ((focus as FocusState).isFocused) {
            val now = current(kind)
            val value = chooseFallbackTime(now, keepTyped, fallback)
            if (value != now) write(kind, value)
        }
        return Unit
    }
}
