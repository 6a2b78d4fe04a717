/*
 * Refund completion data, with confirm defaulting to true and both ids defaulting to null when not
 * given.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class RefundCompletionRequest(
    val confirm: Boolean = true,
    @SerializedName("device_id")
    val deviceId: String? = null,
    @SerializedName("proof_id")
    val proofId: String? = null,
)
