/*
 * A suggestion response holding its status, a list of suggested strings and a count that defaults
 * to zero.
 */
package cz.valrator.kontrola.data

data class ManagedRouteKapoSuggestionDto(
  val status: String,
  val value: List<String> = emptyList(),
  val count: Int = 0
)
