package app.ui2

import cz.valrator.kontrola.M131Application

/**
 * Reports the queued internal message ids as delivered, [batch] at a time, removing each batch
 * from the queue once the server took it. Needs a session and a push token; a failure leaves the
 * rest queued and is thrown to the caller.
 */
suspend fun flushPendingMessageIds(
    hasSessionToken: Boolean,
    hasFcmToken: Boolean,
    queue: M131Application.PendingIdQueue,
    batch: Int,
    messageDeliveryJob: MessageDeliveryJob2,
) {
    if (!hasSessionToken || !hasFcmToken) return
    while (true) {
        val ids = queue.peek(batch)
        if (ids.isEmpty()) return
        messageDeliveryJob(ids)
        queue.remove(ids)
        if (ids.size < batch) return
    }
}
