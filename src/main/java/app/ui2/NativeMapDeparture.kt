/*
 * Immutable value holding a ride id, leg id, departure text and label.
 */
package app.ui2

data class NativeMapDeparture(
    val rideId: Long,
    val legId: Long,
    val departureAt: String,
    val label: String,
)
