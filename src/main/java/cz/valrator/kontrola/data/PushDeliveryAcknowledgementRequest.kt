package cz.valrator.kontrola.data

import Y4.b

/**
 * One request carries several delivery ids, all reported under the same state value.
 */
data class PushDeliveryAcknowledgementRequest(
    @b("delivery_ids") val deliveryIds: List<String>,
    val state: String,
)
