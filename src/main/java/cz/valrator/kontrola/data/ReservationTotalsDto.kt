/*
 * Bundles reservation totals into scope, reservation count, ticket and money sections.
 */
package cz.valrator.kontrola.data

/**
 * Every section defaults to null.
 */
data class ReservationTotalsDto(
    val scope: ReservationTotalsScopeDto? = null,
    val reservations: ReservationCountTotalsDto? = null,
    val tickets: ReservationTicketTotalsDto? = null,
    val money: ReservationMoneyTotalsDto? = null,
)
