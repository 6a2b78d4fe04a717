/*
 * Marketing consent options for public booking: a consent version with the privacy, email and SMS
 * texts.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

/**
 * Each field defaults to an empty string when left out in Kotlin.
 */
data class PublicBookingMarketingOptionsDto(
    @SerializedName("consent_version")
    val consentVersion: String = "",
    @SerializedName("privacy_text")
    val privacyText: String = "",
    @SerializedName("email_text")
    val emailText: String = "",
    @SerializedName("sms_text")
    val smsText: String = ""
)
