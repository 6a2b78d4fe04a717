/*
 * Bundles three consent flags, the conditions and configuration versions, the expected total as
 * text and optional ticket answers into one immutable value.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class PublicCapacityAccept(
    @b_2("privacy_consent") val privacyConsent: Boolean,
    @b_2("cancellation_consent") val cancellationConsent: Boolean,
    @b_2("terms_consent") val termsConsent: Boolean,
    @b_2("conditions_version") val conditionsVersion: String,
    @b_2("configuration_version") val configurationVersion: String?,
    @b_2("expected_total") val expectedTotal: String,
    @b_2("ticket_answers") val ticketAnswers: List<TicketAnswerDto>? = null,
)
