package app.ui2

import cz.valrator.kontrola.data.ManagedRecurringStopTimeWriteRequest

/** Chip click of a stop time: kind 0 makes the stop a "stop", other kinds a "pass". */
class ServiceTypeSelector(
    private val onUpdate: (Any?) -> Any?,
    private val request: ManagedRecurringStopTimeWriteRequest,
    private val kind: Int,
) : M5.a_2 {
    override fun a(): Any {
        RecurringStopTimeAction({ onUpdate(it) }, request, kind).invoke()
        return Unit
    }
}
