/*
 * Describes one passenger, by assignment id and index within a named reservation, with their
 * current vehicle and seat.
 */
package cz.valrator.kontrola.data

import Y4.b_2

/**
 * suggestedSeatKey is null unless given, so a suggested seat is optional.
 */
data class SeatPlanReassignmentAssignmentDto(
    @b_2("assignment_id")
    val assignmentId: String,
    @b_2("reservation_name")
    val reservationName: String,
    @b_2("passenger_index")
    val passengerIndex: Int,
    @b_2("current_vehicle")
    val currentVehicle: String,
    @b_2("current_seat")
    val currentSeat: String,
    @b_2("suggested_seat_key")
    val suggestedSeatKey: String? = null,
)
