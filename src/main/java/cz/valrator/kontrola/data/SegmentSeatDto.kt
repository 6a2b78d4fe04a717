/*
 * Describes one seat, its availability, grid position and vehicle placement.
 */
package cz.valrator.kontrola.data

import Y4.b_2

/**
 * Category id defaults to an empty string; eligible line keys default to null, not an empty list.
 */
data class SegmentSeatDto(
    @b_2("seat_key") val seatKey: String,
    val available: Boolean,
    @b_2("seat_label") val seatLabel: String,
    @b_2("seat_row") val seatRow: Int,
    @b_2("seat_column") val seatColumn: Int,
    @b_2("vehicle_label") val vehicleLabel: String,
    @b_2("vehicle_position") val vehiclePosition: Int,
    @b_2("seat_category_id") val seatCategoryId: String = "",
    @b_2("eligible_line_keys") val eligibleLineKeys: List<String>? = null,
)
