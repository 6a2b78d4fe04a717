/*
 * Request body for a segment reservation. It holds the surname, email, phone and note, three
 * consent flags and a conditions version, and Gson writes them under the snake_case JSON keys
 * given by @SerializedName.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

/**
 * When built in Kotlin, callers may omit the two marketing opt-ins, which default to false, and
 * the marketing version and website, which default to empty.
 */
data class SegmentReservationRequest(
    val surname: String,
    val email: String,
    val phone: String,
    @SerializedName("customer_note") val customerNote: String,
    @SerializedName("privacy_consent") val privacyConsent: Boolean,
    @SerializedName("cancellation_consent") val cancellationConsent: Boolean,
    @SerializedName("terms_consent") val termsConsent: Boolean,
    @SerializedName("conditions_version") val conditionsVersion: String,
    @SerializedName("marketing_email_opt_in") val marketingEmailOptIn: Boolean = false,
    @SerializedName("marketing_sms_opt_in") val marketingSmsOptIn: Boolean = false,
    @SerializedName("marketing_consent_version") val marketingConsentVersion: String = "",
    val website: String = "",
)
