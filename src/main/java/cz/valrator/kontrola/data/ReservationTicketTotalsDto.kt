/*
 * Holds a reservation's ticket counts, each an optional Int that stays null when not given.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class ReservationTicketTotalsDto(
    val requested: Int? = null,
    val active: Int? = null,
    val paid: Int? = null,
    val due: Int? = null,
    @b_2("issued_valid") val issuedValid: Int? = null,
)
