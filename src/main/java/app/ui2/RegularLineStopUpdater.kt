/*
 * Applies a text change to one field of a captured stop request and hands the copy to next. Mode 0
 * replaces serviceType unchanged; any other mode replaces note, cut to its first 240 characters.
 */
package app.ui2

import cz.valrator.kontrola.data.RegularLineStopRequest

internal class RegularLineStopUpdater(
    private val next: (RegularLineStopRequest) -> Unit,
    private val request: RegularLineStopRequest,
    private val mode: Int
) : (Any?) -> Any {
    override operator fun invoke(p1: Any?): Any {
        when (mode) {
            0 -> {
                val value = p1 as String
                next(request.copy(serviceType = value))
                return Unit
            }
            else -> {
                val value = p1 as String
                next(request.copy(note = value.take(240)))
                return Unit
            }
        }
    }
}
