/*
 * Holds a return offer tied to one outbound fare cell by its key, read from snake_case JSON
 * through Gson field names.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

/**
 * When built in Kotlin, only returnSeatCategoryName has a default (null); priceCzk is a nullable
 * string, not a number.
 */
data class SegmentExchangeReturnDto(
    val key: String,
    @SerializedName("outbound_cell_key") val outboundCellKey: String,
    @SerializedName("price_czk") val priceCzk: String?,
    @SerializedName("return_options") val returnOptions: List<SegmentReturnOptionDto>,
    @SerializedName("return_ride_ids") val returnRideIds: List<Long>,
    @SerializedName("return_seat_category_name") val returnSeatCategoryName: String? = null,
)
