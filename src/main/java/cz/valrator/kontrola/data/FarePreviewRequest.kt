/*
 * Bundles a configuration version and ride id with fare lines and a quantities map, both empty by
 * default, plus optional schema and channel strings.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class FarePreviewRequest(
    @b_2("configuration_version") val configurationVersion: String,
    @b_2("ride_id") val rideId: Long,
    @b_2("fare_lines") val fareLines: List<FareLineSelectionDto> = emptyList(),
    val quantities: Map<String, Int> = emptyMap(),
    val schema: String? = null,
    val channel: String? = null,
)
