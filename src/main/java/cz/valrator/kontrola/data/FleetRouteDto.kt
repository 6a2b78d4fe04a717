/*
 * Describes one route: its end points, its length in metres from distance_m, and a flag marking
 * that the route needs recalculation.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class FleetRouteDto(
    val id: String,
    val name: String,
    @SerializedName("start_name") val startName: String,
    @SerializedName("end_name") val endName: String,
    @SerializedName("distance_m") val distanceM: Int,
    @SerializedName("needs_recalculation") val needsRecalculation: Boolean
)
