/*
 * Describes a capacity offer: its active state, event title, people and seat counts, expiry text,
 * booking conditions and several optional extras.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class PublicCapacityOffer(
    val active: Boolean,
    @b_2("event_title") val eventTitle: String,
    val people: Int,
    val seats: Int,
    @b_2("expires_at") val expiresAt: String,
    @b_2("total_czk") val totalCzk: String? = null,
    @b_2("configuration_version") val configurationVersion: String? = null,
    val conditions: BookingConditionsDto,
    val message: String? = null,
    @b_2("ticket_question_slots") val ticketQuestionSlots: List<TicketQuestionSlotDto>? = null,
)
