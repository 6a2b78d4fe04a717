/*
 * Describes whether KAPO pricing is offered and within which limits; the defaults describe an
 * unavailable service with no products, 2 to 7 points and 1 to 5,000 tons.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class ManagedRouteKapoCapabilityDto(
    val enabled: Boolean = false,
    val message: String = "KAPO není na serveru dostupné.",
    val products: List<ManagedRouteKapoProductDto> = emptyList(),
    @b_2("minimum_points") val minimumPoints: Int = 2,
    @b_2("maximum_points") val maximumPoints: Int = 7,
    @b_2("minimum_weight_tons") val minimumWeightTons: Int = 1,
    @b_2("maximum_weight_tons") val maximumWeightTons: Int = 5_000,
)
