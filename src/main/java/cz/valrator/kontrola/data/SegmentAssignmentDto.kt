/*
 * Places one passenger, picked out by line key and passenger index, on a seat key; the seat and
 * vehicle labels are optional and default to null.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class SegmentAssignmentDto(
    @b_2("line_key")
    val lineKey: String,
    @b_2("passenger_index")
    val passengerIndex: Int,
    @b_2("seat_key")
    val seatKey: String,
    @b_2("seat_label")
    val seatLabel: String? = null,
    @b_2("vehicle_label")
    val vehicleLabel: String? = null,
)
