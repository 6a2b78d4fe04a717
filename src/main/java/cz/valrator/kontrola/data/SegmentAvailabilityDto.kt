/*
 * Carries a ride's segment availability: path, seats, sales state, and a seat plan that stays null
 * unless supplied.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class SegmentAvailabilityDto(
    @b_2("ride_id")
    val rideId: Long,
    @b_2("acceptance_epoch")
    val acceptanceEpoch: Int,
    @b_2("sales_open")
    val salesOpen: Boolean,
    val path: SegmentPathDto,
    val seats: List<SegmentSeatDto>,
    @b_2("seat_plan")
    val seatPlan: SegmentSeatPlanDto? = null,
)
