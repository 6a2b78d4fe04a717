/*
 * Turns a ManagedRecurringServiceWriteRequest and a callback into a one-argument function. Each
 * call sets one field, chosen by invokeId, on a copy of the request and hands that copy to the
 * callback, leaving the stored request as it was.
 */
package app.ui2

import cz.valrator.kontrola.data.ManagedRecurringServiceStopWriteRequest
import cz.valrator.kontrola.data.ManagedRecurringServiceWriteRequest

class RecurringServiceFieldUpdate(
    val request: ManagedRecurringServiceWriteRequest,
    val invokeId: Int,
    val callback: (ManagedRecurringServiceWriteRequest) -> Unit
) : (Any?) -> Unit {
    /**
     * Any invokeId from 11 up, and any negative one, falls to the countB branch. The value must
     * have the chosen field's type, or the cast throws ClassCastException.
     */
    override fun invoke(value: Any?) = when (invokeId) {
        0 -> callback(request.copy(name = value as String))
        1 -> callback(request.copy(description = value as String))
        2 -> callback(request.copy(note = value as String))
        3 -> callback(request.copy(active = value as Boolean))
        // Blank text such as "  " is stored as null rather than kept.
        4 -> callback(request.copy(contact = (value as String).takeUnless { it.isBlank() }))
        5 -> callback(request.copy(days = value as List<Int>))
        6 -> callback(request.copy(stops = value as List<ManagedRecurringServiceStopWriteRequest>))
        7 -> callback(request.copy(tags = value as List<String>))
        8 -> callback(request.copy(flagA = value as Boolean))
        9 -> callback(request.copy(flagB = value as Boolean))
        10 -> callback(request.copy(countA = value as Int))
        else -> callback(request.copy(countB = value as Int))
    }
}
