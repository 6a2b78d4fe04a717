/*
 * Carries one KAPO price calculation result with its route, parameters and total in Czech crowns;
 * missing sections default to empty and cacheHit to false.
 */
package cz.valrator.kontrola.data

data class ManagedRouteKapoCalculationDto(
    val status: String,
    val source: String,
    val indicative: Boolean,
    val calculatedAt: String,
    val route: ManagedRouteKapoRouteDto,
    val parameters: ManagedRouteKapoParametersDto,
    val totalPriceCzk: Double,
    val sections: List<ManagedRouteKapoSectionDto> = emptyList(),
    val cacheHit: Boolean = false,
)
