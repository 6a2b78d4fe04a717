/*
 * Describes one leg of a route as Gson decodes it, identified by a numeric id and ordered by
 * position.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class RouteLegDto(
    val id: Long,
    val position: Int,
    val label: String,
    @SerializedName("route_id") val routeId: String,
    @SerializedName("route_name") val routeName: String,
    @SerializedName("display_name") val displayName: String,
)
