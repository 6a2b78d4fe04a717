/*
 * Holds the same per-stop values as RegularLineStopDto, minus the id, stop name and service type
 * label.
 */
package cz.valrator.kontrola.data

import Y4.b_2

/**
 * No field has a default, so callers must supply every value; only the two times may be null.
 */
data class RegularLineStopRequest(
    @b_2("stop_id")             val stopId: Long,
    val position: Int,
    @b_2("arrival_time")        val arrivalTime: String?,
    @b_2("arrival_day_offset")  val arrivalDayOffset: Int,
    @b_2("departure_time")      val departureTime: String?,
    @b_2("departure_day_offset") val departureDayOffset: Int,
    @b_2("service_type")        val serviceType: String,
    val note: String,
)
