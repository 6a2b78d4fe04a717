/*
 * Records marketing consent for each channel, and both channels default to off.
 */
package cz.valrator.kontrola.data

data class BookingMarketingOptIn(
    val allowEmail: Boolean = false,
    val allowSms: Boolean = false,
    val consentVersion: String = "",
)
