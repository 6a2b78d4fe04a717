/*
 * Holds KAPO calculation inputs; footfallWeightTons may be null and stops defaults to an empty
 * list.
 */
package cz.valrator.kontrola.data

data class ManagedRouteKapoParametersDto(
    val productFactor: String,
    val productFactorLabel: String,
    val weightTons: Int,
    val etcs: Boolean,
    val footfallWeightTons: Int? = null,
    val stops: List<String> = emptyList(),
)
