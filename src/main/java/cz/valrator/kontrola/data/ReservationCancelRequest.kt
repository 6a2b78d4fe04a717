/*
 * Cancellation request body for Gson; defaults give empty reason and refund account, no customer
 * cancellation and no email.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class ReservationCancelRequest(
    val reason: String = "",
    @SerializedName("refund_account") val refundAccount: String = "",
    @SerializedName("customer_cancellation") val customerCancellation: Boolean = false,
    @SerializedName("send_cancellation_email") val sendCancellationEmail: Boolean = false,
)
