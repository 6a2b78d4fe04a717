/*
 * A route from start to end, with optional via stops, a point list and its distance in kilometres.
 */
package cz.valrator.kontrola.data

data class ManagedRouteKapoRouteDto(
  val from: String,
  val via: List<String> = emptyList(),
  val to: String,
  val points: List<String> = emptyList(),
  val distanceKm: Double
)
