/*
 * Carries a prepared route with its status, source, indicative flag, stop candidates, default
 * stops and a cache-hit flag.
 */
package cz.valrator.kontrola.data

data class ManagedRouteKapoPrepareDto(
  val status: String,
  val source: String,
  val indicative: Boolean,
  val route: ManagedRouteKapoRouteDto,
  val stopCandidates: List<ManagedRouteKapoStopCandidateDto> = emptyList(),
  val defaultStops: List<String> = emptyList(),
  val cacheHit: Boolean = false
)
