/*
 * Validation target read through Gson, where SerializedName binds snake_case keys and the route,
 * position and offer fields are nullable.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

/**
 * The snapshot defaults to an empty map when a Kotlin caller omits it.
 */
data class FareValidationTargetDto(
    val id: String,
    @SerializedName("ride_id") val rideId: Long,
    val kind: String,
    @SerializedName("occurrence_route_id") val occurrenceRouteId: Long?,
    @SerializedName("from_position") val fromPosition: Int?,
    @SerializedName("to_position") val toPosition: Int?,
    @SerializedName("service_offer_id") val serviceOfferId: String?,
    val label: String,
    val snapshot: Map<String, Any> = emptyMap(),
)
