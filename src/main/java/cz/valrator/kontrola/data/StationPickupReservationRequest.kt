/*
 * Carries a reservation request with the chosen offers and quantities, the visit version, contact
 * details, a note, three consent flags with the conditions version, and answers to ticket
 * questions.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class StationPickupReservationRequest(
    @b_2("request_token") val requestToken: String,
    val selection: List<StationPickupQuantityDto>,
    @b_2("visit_version") val visitVersion: Int,
    val surname: String,
    val email: String,
    val phone: String,
    @b_2("customer_note") val customerNote: String,
    @b_2("privacy_consent") val privacyConsent: Boolean,
    @b_2("cancellation_consent") val cancellationConsent: Boolean,
    @b_2("terms_consent") val termsConsent: Boolean,
    @b_2("conditions_version") val conditionsVersion: String,
    @b_2("ticket_answers") val ticketAnswers: List<TicketAnswerDto>
)
