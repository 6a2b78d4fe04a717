/*
 * Describes a service offer for one station visit; arrival and departure times stay as plain
 * strings.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class StationServiceOfferDto(
    val id: String,
    val name: String,
    @b_2("visit_id") val visitId: String,
    @b_2("station_name") val stationName: String,
    @b_2("arrival_at") val arrivalAt: String,
    @b_2("departure_at") val departureAt: String,
    val version: Int
)
