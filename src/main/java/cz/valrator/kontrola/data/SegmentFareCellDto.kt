/*
 * Describes one fare cell: a from/to pair, a category and a seat category, with a sale status and
 * a channel.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

/**
 * When built in Kotlin, seatCategoryId and saleStatus default to empty strings and channel
 * defaults to presale.
 */
data class SegmentFareCellDto(
    val key: String,
    @SerializedName("from_id") val fromId: String,
    @SerializedName("to_id") val toId: String,
    @SerializedName("category_id") val categoryId: String,
    @SerializedName("seat_category_id") val seatCategoryId: String = "",
    @SerializedName("sale_status") val saleStatus: String = "",
    @SerializedName("channel") val channel: String = "presale",
)
