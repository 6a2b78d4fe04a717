/*
 * Holds an acknowledgement result as a count plus a timestamp string.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class PushDeliveryAcknowledgementDto(
    val acknowledged: Int,
    @SerializedName("acknowledged_at") val acknowledgedAt: String,
)
