/*
 * Holds one category's per-kilometre price, minimum fare and rounding step, each kept as an
 * unparsed string.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class MileageFareRateDto(
    @b_2("category_id") val categoryId: String,
    @b_2("category_name") val categoryName: String,
    @b_2("price_per_km") val pricePerKm: String,
    @b_2("minimum_fare") val minimumFare: String,
    @b_2("rounding_step") val roundingStep: String
)
