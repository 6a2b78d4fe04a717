/*
 * The body sent to choose one ride by its id, along with optional quantities, a fare preview
 * payload, seat keys, a boarding key and ticket answers.
 */
package cz.valrator.kontrola.data

import Y4.b_2

/**
 * Every field except rideId defaults to null, so a caller sets only the parts it needs.
 */
data class PublicReservationRideSelectionRequest(
    @b_2("ride_id") val rideId: Long,
    val quantities: Map<String, Int>? = null,
    @b_2("fare_payload") val farePayload: FarePreviewRequest? = null,
    @b_2("seat_keys") val seatKeys: List<String>? = null,
    @b_2("return_seat_keys") val returnSeatKeys: Map<String, List<String>>? = null,
    @b_2("boarding_key") val boardingKey: String? = null,
    @b_2("ticket_answers") val ticketAnswers: List<TicketAnswerDto>? = null,
)
