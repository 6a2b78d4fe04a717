/*
 * Pairs a message with the ride's public seat plan returned after an action.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class SeatPlanActionResponseDto(
    val message: String,
    @b_2("seat_plan")
    val seatPlan: PublicRideSeatPlanDto,
)
