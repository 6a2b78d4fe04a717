/*
 * Describes one seat in a segment report by key and labels; states defaults to an empty map and
 * sellable to true.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class SegmentReportSeatDto(
    @b_2("seat_key") val seatKey: String,
    @b_2("vehicle_label") val vehicleLabel: String,
    @b_2("seat_label") val seatLabel: String,
    val states: Map<String, String> = emptyMap(),
    val sellable: Boolean = true,
)
