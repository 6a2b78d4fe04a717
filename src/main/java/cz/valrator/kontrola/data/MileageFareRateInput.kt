/*
 * The same three rate strings as a rate record, without the category identity.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class MileageFareRateInput(
    @b_2("price_per_km") val pricePerKm: String,
    @b_2("minimum_fare") val minimumFare: String,
    @b_2("rounding_step") val roundingStep: String
)
