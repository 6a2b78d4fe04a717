/*
 * Request body holding the refund account, sent as refund_account and empty by default.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class CustomerCancellationRequest(
    @SerializedName("refund_account") val refundAccount: String = "",
)
