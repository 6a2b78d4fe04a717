/*
 * A creation body where title and route_id are required and summary defaults to empty.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class RegularLineCreateRequest(
    val title: String,
    @SerializedName("route_id") val routeId: String,
    val summary: String = "",
)
