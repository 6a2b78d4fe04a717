/*
 * Holds a route's exchange catalog as parsed by Gson, grouping the route, categories, seat
 * categories, fare cells and return products under one schema and configuration version.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class SegmentExchangeCatalogDto(
    val schema: String,
    @SerializedName("configuration_version") val configurationVersion: String,
    @SerializedName("route_fingerprint") val routeFingerprint: String,
    val channel: String,
    val route: SegmentRouteDto,
    val categories: List<SegmentCategoryDto>,
    @SerializedName("seat_categories") val seatCategories: List<SegmentSeatCategoryDto>,
    val prices: List<SegmentFareCellDto>,
    @SerializedName("return_products") val returnProducts: List<SegmentExchangeReturnDto>,
    @SerializedName("whole_event_endpoints") val wholeEventEndpoints: SegmentWholeEventEndpointsDto? = null
)
