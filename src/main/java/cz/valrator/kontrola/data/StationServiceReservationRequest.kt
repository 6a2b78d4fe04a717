/*
 * Gson-mapped request body for reserving a station service, carrying quantity, the offer and
 * conditions versions, buyer contact details, three consent flags and per-ticket answers.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class StationServiceReservationRequest(
    @SerializedName("request_token") val requestToken: String,
    val quantity: Int,
    @SerializedName("offer_version") val offerVersion: Int,
    val surname: String,
    val email: String,
    val phone: String,
    @SerializedName("customer_note") val customerNote: String,
    @SerializedName("privacy_consent") val privacyConsent: Boolean,
    @SerializedName("cancellation_consent") val cancellationConsent: Boolean,
    @SerializedName("terms_consent") val termsConsent: Boolean,
    @SerializedName("conditions_version") val conditionsVersion: String,
    @SerializedName("ticket_answers") val ticketAnswers: List<TicketAnswerDto>,
)
