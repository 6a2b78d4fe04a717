/*
 * Supplies a capacity-queue field's initial value: kind 0 gives hours text from the request, else
 * the entry's default, else empty; other kinds give the notify flag, else whether the entry can
 * email.
 */
package app.ui2

import app.functions.ActionCallback
import cz.valrator.kontrola.data.CapacityQueueActionRequest
import cz.valrator.kontrola.data.CapacityQueueEntry

internal class CapacityQueueDefaults(
    private val request: CapacityQueueActionRequest?,
    private val entry: CapacityQueueEntry,
    private val kind: Int,
) : ActionCallback {

    override fun invoke(): Any? = when (kind) {
        0 -> v0.b_2.w(request?.hours?.toString() ?: entry.defaultOfferHours?.toString().orEmpty())
        else -> v0.b_2.w(request?.notifyEmail ?: (entry.canEmail == true))
    }
}
