/*
 * One station pickup visit for a ride: its pickup window as text, an edit version, and its offers.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class StationPickupDto(
    val id: String,
    @b_2("ride_id") val rideId: Long,
    @b_2("station_name") val stationName: String,
    @b_2("pickup_from") val pickupFrom: String,
    @b_2("pickup_until") val pickupUntil: String,
    @b_2("edit_version") val editVersion: Int,
    val offers: List<StationPickupOfferDto>
)
