/*
 * Carries a promotion selection's audience counts for email and SMS, including how many contacts
 * are available, invalid, duplicated, excluded as reserved or suppressed.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to zero, so Kotlin generates a no-argument constructor and Gson leaves
 * absent keys at zero.
 */
data class EventPromotionSelectionAudienceDto(
    val email: Int = 0,
    val sms: Int = 0,
    val contacts: Int = 0,
    @SerializedName("available_email") val availableEmail: Int = 0,
    @SerializedName("available_sms") val availableSms: Int = 0,
    @SerializedName("invalid_email") val invalidEmail: Int = 0,
    @SerializedName("invalid_sms") val invalidSms: Int = 0,
    @SerializedName("duplicate_email") val duplicateEmail: Int = 0,
    @SerializedName("duplicate_sms") val duplicateSms: Int = 0,
    @SerializedName("excluded_reserved_contacts") val excludedReservedContacts: Int = 0,
    @SerializedName("suppressed_contacts") val suppressedContacts: Int = 0
)
