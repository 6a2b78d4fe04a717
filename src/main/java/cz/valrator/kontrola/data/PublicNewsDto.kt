/*
 * Holds a news item; benefits falls back to an empty list when not given.
 */
package cz.valrator.kontrola.data

data class PublicNewsDto(
    val title: String,
    val body: String,
    val benefits: List<String> = emptyList(),
)
