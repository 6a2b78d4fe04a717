/*
 * Adapts a day-offset callback of the M5.c_2 shape to one of two stop updaters. Each public
 * constructor builds the updater for its own request type, and invoke hands that updater the
 * picked offset.
 */
package app.ui2

import cz.valrator.kontrola.data.ManagedRecurringStopTimeWriteRequest
import cz.valrator.kontrola.data.RegularLineStopRequest

/** The day-offset handler of a stop's arrival (kind 0) or departure (other kinds); offsets stay within 0..7. */
class DayOffsetChangeHandler private constructor(private val update: (Int) -> Unit) : M5.c_2 {

    constructor(
        keyReporter: (Any?) -> Any?,
        keyPrefix: String,
        onRequest: (Any?) -> Any?,
        request: ManagedRecurringStopTimeWriteRequest,
        kind: Int,
    ) : this(RecurringStopTimeDayUpdater({ keyReporter(it) }, keyPrefix, { onRequest(it) }, request, kind))

    constructor(
        onEvent: (Any?) -> Any?,
        onUpdate: (Any?) -> Any?,
        request: RegularLineStopRequest,
        kind: Int,
    ) : this(StopDayChange({ onEvent(it) }, { onUpdate(it) }, request, kind))

    override fun invoke(value: Any?): Any? {
        // The value must be an Int. Any other type makes this cast throw ClassCastException before
        // the updater runs.
        update(value as Int)
        return Unit
    }
}
