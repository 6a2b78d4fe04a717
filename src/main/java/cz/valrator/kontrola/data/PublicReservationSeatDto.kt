/*
 * One seat assignment in a journey ride's seats, which ties a passenger index to a vehicle and
 * seat.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class PublicReservationSeatDto(
    @b_2("passenger_index") val passengerIndex: Int,
    val vehicle: String,
    val seat: String,
)
