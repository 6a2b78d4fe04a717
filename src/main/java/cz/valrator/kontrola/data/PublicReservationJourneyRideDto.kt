/*
 * One ride within a public reservation journey, with its start and end times, route, status,
 * ticket and money totals, and the seats taken on it.
 */
package cz.valrator.kontrola.data

import Y4.b_2

/**
 * When not supplied, seats default to an empty list, and both stop labels default to null.
 */
data class PublicReservationJourneyRideDto(
    @b_2("reservation_id") val reservationId: String,
    @b_2("ride_id") val rideId: Long,
    @b_2("starts_at") val startsAt: String,
    @b_2("ends_at") val endsAt: String,
    val route: String,
    val status: String,
    @b_2("total_tickets") val totalTickets: Int,
    @b_2("total_amount_czk") val totalAmountCzk: String,
    val seats: List<PublicReservationSeatDto> = emptyList(),
    @b_2("boarding_label") val boardingLabel: String? = null,
    @b_2("alighting_label") val alightingLabel: String? = null,
)
