/*
 * Describes a stop by a numeric id and a name, with latitude and longitude held as doubles.
 */
package cz.valrator.kontrola.data

data class OsmNetworkStopDto(
    val id: Long,
    val name: String,
    val latitude: Double,
    val longitude: Double,
)
