/*
 * An offer whose expiry time is required; its delivery label, delivery error and reservation id
 * may be null.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class CapacityQueueOffer(
    @b_2("expires_at") val expiresAt: String,
    @b_2("delivery_label") val deliveryLabel: String? = null,
    @b_2("delivery_error") val deliveryError: String? = null,
    @b_2("reservation_id") val reservationId: String? = null
)
