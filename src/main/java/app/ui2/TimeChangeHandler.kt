package app.ui2

import cz.valrator.kontrola.data.ManagedRecurringStopTimeWriteRequest
import cz.valrator.kontrola.data.RegularLineStopRequest

/**
 * The text-change handler of a stop's arrival (kind 0) or departure (other kinds) time field: the
 * edit goes through the stop-time editor of the request's kind.
 */
class TimeChangeHandler private constructor(private val update: (String) -> Unit) : M5.c_2 {

    /** A recurring service's stop time; the changed field is reported as "<prefix>:arrival-time". */
    constructor(
        onFieldName: (Any?) -> Any?,
        fieldPrefix: String,
        onUpdate: (Any?) -> Any?,
        request: ManagedRecurringStopTimeWriteRequest,
        allowNextDay: Boolean,
        fallbackTime: TimeState,
        kind: Int,
    ) : this(RecurringStopTimeEditor({ onFieldName(it) }, fieldPrefix, { onUpdate(it) }, request, allowNextDay, fallbackTime, kind))

    /** A regular line's stop; the changed field is reported as "arrival-time". */
    constructor(
        trackEvent: (Any?) -> Any?,
        onUpdate: (Any?) -> Any?,
        request: RegularLineStopRequest,
        keepDayOffset: Boolean,
        previous: TimeFieldState?,
        kind: Int,
    ) : this(StopTimeUpdateHandler({ trackEvent(it) }, { onUpdate(it) }, request, keepDayOffset, previous, kind))

    override fun invoke(value: Any?): Any? {
        update(value as String)
        return Unit
    }
}
