package app.ui2

import cz.valrator.kontrola.data.ManagedRecurringStopTimeWriteRequest

/** Text change of a stop time's field; kind 3 is the note. */
class RequestUpdateHandler(
    private val kind: Int,
    private val onUpdate: (Any?) -> Any?,
    private val request: ManagedRecurringStopTimeWriteRequest,
) : M5.c_2 {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            3 -> onUpdate(request.copy(note = value as String))
        }
        return Unit
    }
}
