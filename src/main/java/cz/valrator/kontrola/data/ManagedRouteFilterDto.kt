/*
 * Describes a filter: the selected value, help text, and tabs, which default to none.
 */
package cz.valrator.kontrola.data

data class ManagedRouteFilterDto(
    val selected: String,
    val help: String,
    val tabs: List<ManagedRouteFilterTabDto> = emptyList(),
)
