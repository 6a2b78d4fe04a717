/*
 * Holds one fare revision of a route as Gson decodes it, mapping the snake_case JSON keys onto
 * camelCase properties and carrying the stop snapshot and price definition with it.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class RouteFareRevisionDto(
    val id: String,
    @SerializedName("route_id") val routeId: String,
    @SerializedName("route_name") val routeName: String,
    val name: String,
    val revision: Int,
    val kind: String,
    val status: String,
    @SerializedName("edit_version") val editVersion: Long,
    @SerializedName("is_stale") val isStale: Boolean,
    @SerializedName("stop_snapshot") val stopSnapshot: List<FareRouteStopDto> = emptyList(),
    @SerializedName("price_definition") val priceDefinition: RouteFarePriceDefinitionInput,
)
