/*
 * A stop that may be offered on a route, with its order, name and an integer category.
 */
package cz.valrator.kontrola.data

data class ManagedRouteKapoStopCandidateDto(
  val order: Int,
  val name: String,
  val category: Int
)
