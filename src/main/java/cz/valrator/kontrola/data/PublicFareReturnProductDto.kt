/*
 * Gson maps snake_case JSON keys onto a return-fare product that nests one outbound leg and a list
 * of return ride options.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

/**
 * The three price fields are nullable strings, while the two seat-category ids and the return
 * options default to empty when a Kotlin caller omits them.
 */
data class PublicFareReturnProductDto(
    val key: String,
    val mode: String,
    @SerializedName("category_id") val categoryId: String,
    @SerializedName("outbound_seat_category_id") val outboundSeatCategoryId: String = "",
    @SerializedName("return_seat_category_id") val returnSeatCategoryId: String = "",
    @SerializedName("price_czk") val priceCzk: String?,
    @SerializedName("first_price_czk") val firstPriceCzk: String?,
    @SerializedName("second_price_czk") val secondPriceCzk: String?,
    val outbound: PublicFareReturnOutboundDto,
    @SerializedName("return_options") val returnOptions: List<PublicFareReturnOptionDto> = emptyList()
)
