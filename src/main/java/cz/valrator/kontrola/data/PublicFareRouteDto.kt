/*
 * Holds a route occurrence read from JSON through Gson; a Kotlin constructor call may omit
 * direction, stops and required, which then default to null, empty and false.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class PublicFareRouteDto(
    @SerializedName("occurrence_route_id") val occurrenceRouteId: String,
    @SerializedName("direction_id") val directionId: String? = null,
    val name: String,
    val stops: List<PublicFareStopDto> = emptyList(),
    val required: Boolean = false
)
