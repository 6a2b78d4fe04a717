/*
 * Queue join context with a schema tag, an owner token, the reservation form, a flag for whether
 * the price was fixed at offer time, and an explanation text.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class SegmentQueueJoinContextDto(
    val schema: String,
    @SerializedName("owner_token") val ownerToken: String,
    @SerializedName("reservation_form") val reservationForm: SegmentReservationFormDto,
    @SerializedName("price_fixed_at_offer") val priceFixedAtOffer: Boolean,
    val explanation: String,
)
