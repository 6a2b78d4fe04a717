/*
 * Request body for an action on a managed fundraising payment; Gson writes operationId and
 * mismatchResolution under snake_case JSON keys.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class ManagedFundraisingPaymentActionRequest(
    val action: String,
    val amount: String? = null,
    val note: String = "",
    @SerializedName("operation_id") val operationId: String,
    @SerializedName("mismatch_resolution") val mismatchResolution: String? = null,
)
