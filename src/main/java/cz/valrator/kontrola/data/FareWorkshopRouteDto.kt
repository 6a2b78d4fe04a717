/*
 * Describes a fare route. Gson maps the snake_case keys edit_version and distance_m, and stops
 * declares an empty-list default.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class FareWorkshopRouteDto(
    val id: String,
    val name: String,
    @SerializedName("edit_version")
    val editVersion: Long,
    @SerializedName("distance_m")
    val distanceM: Long,
    val stops: List<FareRouteStopDto> = emptyList(),
)
