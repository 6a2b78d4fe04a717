/*
 * Pairs a requested seat count with an optional set of category strings.
 */
package app.ui2

internal data class ReservationSeatDemand(
    val count: Int,
    val categories: Set<String>?
)
