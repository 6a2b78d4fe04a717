/*
 * Request body naming a fundraising action; note and fingerprint have defaults when omitted.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class FundraisingActionRequest(
    val action: String,
    val note: String = "",
    @SerializedName("payment_identity_fingerprint") val paymentIdentityFingerprint: String = "",
)
