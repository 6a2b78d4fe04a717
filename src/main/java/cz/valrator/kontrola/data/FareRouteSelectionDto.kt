/*
 * Describes a route section chosen for a fare, given as from and to positions within an occurrence
 * route, with optional end ids and a seat category.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class FareRouteSelectionDto(
    @SerializedName("occurrence_route_id") val occurrenceRouteId: String,
    @SerializedName("from_position") val fromPosition: Int,
    @SerializedName("to_position") val toPosition: Int,
    @SerializedName("from_id") val fromId: String? = null,
    @SerializedName("to_id") val toId: String? = null,
    @SerializedName("seat_category_id") val seatCategoryId: String? = null,
)
