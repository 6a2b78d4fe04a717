/*
 * Two booking consents, both false by default, plus a conditions version that defaults to empty.
 */
package cz.valrator.kontrola.data

data class BookingAcceptance(
    val cancellationConsent: Boolean = false,
    val termsConsent: Boolean = false,
    val conditionsVersion: String = ""
)
