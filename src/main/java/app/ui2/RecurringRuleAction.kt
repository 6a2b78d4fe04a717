/*
 * Sets calendarMode on a copy of a recurring service write request and passes that copy to
 * callback. kind 0 gives "rule", and any other kind gives "exact_dates".
 */
package app.ui2

import app.ui.ActionCallback
import cz.valrator.kontrola.data.ManagedRecurringServiceWriteRequest

class RecurringRuleAction(
    val request: ManagedRecurringServiceWriteRequest,
    val kind: Int,
    val callback: (ManagedRecurringServiceWriteRequest) -> Unit,
) : ActionCallback {

    override fun invoke(): Unit {
        if (kind != 0) {
            val updated = request.copy(calendarMode = "exact_dates")
            callback.invoke(updated)
        } else {
            val updated = request.copy(calendarMode = "rule")
            callback.invoke(updated)
        }
    }
}
