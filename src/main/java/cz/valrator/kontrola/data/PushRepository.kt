/*
 * Registers the session's push token with the server and keeps the returned subscription id in the
 * session so that unregisterCurrent knows what to delete. Delivery acknowledgements go straight to
 * the API.
 */
package cz.valrator.kontrola.data

class PushRepository(
    private val api: M131Api,
    private val session: SessionStore,
) {
    suspend fun synchronize() {
        if (session.access == null) return
        val token = session.fcmToken?.takeIf { it.isNotBlank() } ?: return
        // Registering again replaces any stored id with the one the server returns.
        session.pushSubscriptionId = api.registerPushSubscription(
            PushSubscriptionRequest(
                token = token,
                deviceId = session.deviceId,
            ),
        ).id
    }

    suspend fun unregisterCurrent() {
        val id = session.pushSubscriptionId ?: return
        api.deletePushSubscription(id)
        // The id is cleared only after the delete returns, so a delete that throws leaves it
        // stored.
        session.pushSubscriptionId = null
    }

    /**
     * Duplicates are removed before the cap. For example, 600 ids with 150 repeats send 450, and
     * 700 distinct ids send only the first 500.
     */
    suspend fun acknowledgeDeliveries(
        notificationIds: List<String>,
        eventType: String,
    ) = api.acknowledgePushDeliveries(
        PushDeliveryAcknowledgementRequest(
            deliveryIds = notificationIds.distinct().take(500),
            state = eventType,
        ),
    )
}
