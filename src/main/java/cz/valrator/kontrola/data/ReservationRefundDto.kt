/*
 * Carries a refund as Gson reads it; all fields are nullable, so a missing key leaves null.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class ReservationRefundDto(
    val account: String? = null,
    @SerializedName("amount_czk") val amountCzk: String? = null,
    val percent: Int? = null,
    @SerializedName("completed_at") val completedAt: String? = null,
)
