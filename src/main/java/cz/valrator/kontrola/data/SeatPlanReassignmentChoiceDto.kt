/*
 * A selectable seat, pairing its seat key with a label.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class SeatPlanReassignmentChoiceDto(
    @b_2("seat_key")
    val seatKey: String,
    val label: String,
)
