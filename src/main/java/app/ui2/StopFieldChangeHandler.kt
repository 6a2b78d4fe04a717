package app.ui2

import cz.valrator.kontrola.data.RegularLineStopRequest

/** Change of a regular line stop's service type (kind 0) or note (other kinds). */
class StopFieldChangeHandler(
    private val onUpdate: (Any?) -> Any?,
    private val request: RegularLineStopRequest,
    private val kind: Int,
) : M5.c_2 {
    override fun invoke(value: Any?): Any? {
        onUpdate(if (kind == 0) request.copy(serviceType = value as String) else request.copy(note = value as String))
        return Unit
    }
}
