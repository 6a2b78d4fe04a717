/*
 * Product entry that links an outbound cell key and seat category to a return seat category and a
 * list of return options, each pairing a ride id with its route.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

/**
 * Only returnSeatCategoryName is nullable. When built in Kotlin, the other strings default to
 * empty, returnOptions to an empty list and channel to "presale".
 */
data class SegmentReturnProductDto(
    val key: String,
    @SerializedName("category_id") val categoryId: String,
    @SerializedName("outbound_cell_key") val outboundCellKey: String,
    @SerializedName("outbound_seat_category_id") val outboundSeatCategoryId: String = "",
    @SerializedName("return_seat_category_id") val returnSeatCategoryId: String = "",
    @SerializedName("return_seat_category_name") val returnSeatCategoryName: String? = null,
    @SerializedName("return_options") val returnOptions: List<SegmentReturnOptionDto> = emptyList(),
    val channel: String = "presale",
)
