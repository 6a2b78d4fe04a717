/*
 * Describes one itinerary entry; the JSON keys route_id and route_name map to routeId and
 * routeName.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class EventFareItineraryDto(
    val key: String,
    val position: Int,
    @SerializedName("route_id") val routeId: String,
    @SerializedName("route_name") val routeName: String,
    val label: String,
)
