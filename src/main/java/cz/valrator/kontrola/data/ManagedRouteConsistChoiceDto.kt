/*
 * Pairs a string identifier with a name, both required and non-null.
 */
package cz.valrator.kontrola.data

data class ManagedRouteConsistChoiceDto(
    val id: String,
    val name: String,
)
