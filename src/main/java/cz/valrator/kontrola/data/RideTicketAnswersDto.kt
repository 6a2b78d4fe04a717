/*
 * Pairs a ride id with the operator ticket answers for that ride.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class RideTicketAnswersDto(
    @b_2("ride_id") val rideId: Long,
    val answers: List<OperatorTicketAnswerDto>,
)
