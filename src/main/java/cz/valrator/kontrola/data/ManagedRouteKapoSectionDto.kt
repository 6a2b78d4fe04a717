/*
 * One route section between two places, with its distance, infrastructure and access fees, and
 * total price in CZK.
 */
package cz.valrator.kontrola.data

data class ManagedRouteKapoSectionDto(
  val from: String,
  val to: String,
  val distanceKm: Double,
  val infrastructureFeeCzk: Double,
  val accessFeeCzk: Double,
  val totalPriceCzk: Double
)
