/*
 * Lists push deliveries by id, together with one state reported for all of them.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class PushDeliveryAcknowledgementRequest(
    @SerializedName("delivery_ids") val deliveryIds: List<String>,
    val state: String,
)
