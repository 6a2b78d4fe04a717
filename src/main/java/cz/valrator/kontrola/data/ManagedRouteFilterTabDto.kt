/*
 * A single filter tab with an id, display label, count and URL.
 */
package cz.valrator.kontrola.data

data class ManagedRouteFilterTabDto(
    val id: String,
    val label: String,
    val count: Int,
    val url: String,
)
