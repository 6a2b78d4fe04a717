package cz.valrator.kontrola.data

import Y4.b_2

/**
 * One answer a passenger gave to a ticket question.
 */
data class OperatorTicketAnswerDto(
    @b_2("reservation_id") val reservationId: String,
    @b_2("booking_name") val bookingName: String,
    @b_2("ticket_name") val ticketName: String,
    @b_2("ticket_id") val ticketId: String?,
    @b_2("passenger_index") val passengerIndex: Int,
    @b_2("question_id") val questionId: String,
    @b_2("question_text") val questionText: String,
    val answer: String,
)
