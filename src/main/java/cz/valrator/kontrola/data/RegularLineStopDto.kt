/*
 * Describes one stop on a regular line: its position, optional arrival and departure times with
 * day offsets, and a service type with its label.
 */
package cz.valrator.kontrola.data

import Y4.b_2

/**
 * Only id, stopId, stopName and position are required; missing times stay null, offsets default to
 * 0, and service type defaults to "stop" with label "Zastavení".
 */
data class RegularLineStopDto(
    val id: Long,
    @b_2("stop_id") val stopId: Long,
    @b_2("stop_name") val stopName: String,
    val position: Int,
    @b_2("arrival_time") val arrivalTime: String? = null,
    @b_2("arrival_day_offset") val arrivalDayOffset: Int = 0,
    @b_2("departure_time") val departureTime: String? = null,
    @b_2("departure_day_offset") val departureDayOffset: Int = 0,
    @b_2("service_type") val serviceType: String = "stop",
    @b_2("service_type_label") val serviceTypeLabel: String = "Zastavení",
    val note: String = "",
)
