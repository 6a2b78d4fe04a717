/*
 * Pairs a nullable station id with a last-visit flag.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class ReservationDestinationWrite(
    @b_2("station_id") val stationId: Long?,
    @b_2("last_visit") val lastVisit: Boolean,
)
