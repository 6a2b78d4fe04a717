/*
 * Holds one labelled price item; Gson fills it from snake_case JSON keys.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class FarePriceBreakdownItemDto(
    val label: String,
    @SerializedName("price_czk") val priceCzk: String,
)
