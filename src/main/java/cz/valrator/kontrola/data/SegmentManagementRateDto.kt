/*
 * Holds one category's pricing as read from snake_case JSON; amounts stay strings for callers to
 * parse, and roundingStep may be absent.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class SegmentManagementRateDto(
    @SerializedName("category_id") val categoryId: String,
    @SerializedName("category_name") val categoryName: String,
    @SerializedName("price_per_km") val pricePerKm: String,
    @SerializedName("minimum_fare") val minimumFare: String,
    @SerializedName("rounding_step") val roundingStep: String? = null,
)
