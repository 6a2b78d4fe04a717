/*
 * Describes one stop on a regular line. Arrival and departure times are optional, and each is
 * paired with a day offset that defaults to 0.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class PublicRegularLineStopDto(
    @b_2("stop_id") val stopId: Long = 0L,
    val position: Int = 0,
    val name: String = "",
    val arrival: String? = null,
    @b_2("arrival_day_offset") val arrivalDayOffset: Int = 0,
    val departure: String? = null,
    @b_2("departure_day_offset") val departureDayOffset: Int = 0,
    @b_2("service_type") val serviceType: String = "stop",
    val note: String = "",
)
