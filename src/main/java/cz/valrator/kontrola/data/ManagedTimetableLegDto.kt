/*
 * Describes one timetable leg received through Gson, tying a ride and its route to the leg's stop
 * rows.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class ManagedTimetableLegDto(
    val id: String,
    @SerializedName("ride_id") val rideId: Long,
    @SerializedName("ride_label") val rideLabel: String,
    @SerializedName("route_name") val routeName: String,
    val mode: String,
    val rows: List<ManagedTimetableStopDto> = emptyList(),
    @SerializedName("ride_date") val rideDate: String? = null
)
