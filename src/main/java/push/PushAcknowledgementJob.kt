package push

import cz.valrator.kontrola.M131Application

/** Reports push notifications as delivered to the server, all under the same state. */
class PushAcknowledgementJob(private val application: M131Application) {
    suspend operator fun invoke(deliveryIds: List<String>) {
        application.repository.acknowledgePushDeliveries(deliveryIds, "delivered")
    }
}
