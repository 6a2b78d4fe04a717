package app.ui2

import cz.valrator.kontrola.M131Application
import push.PushAcknowledgementJob

/**
 * Acknowledges the queued push deliveries, [limit] at a time, removing each batch from the queue
 * once the server took it. Needs a session; a failure leaves the rest queued and is thrown to the
 * caller.
 */
suspend fun acknowledgePushDeliveries(
    hasSessionToken: Boolean,
    queue: M131Application.PendingIdQueue,
    limit: Int,
    pushAcknowledgementJob: PushAcknowledgementJob,
) {
    if (!hasSessionToken) return
    while (true) {
        val ids = queue.peek(limit)
        if (ids.isEmpty()) return
        pushAcknowledgementJob(ids)
        queue.remove(ids)
        if (ids.size < limit) return
    }
}
