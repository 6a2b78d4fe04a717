/*
 * Administration reply: a network list plus an optional dataset version and configuration.
 */
package cz.valrator.kontrola.data

data class OsmNetworkAdministrationResponse(
    val networks: List<OsmNetworkAdministrationDto> = emptyList(),
    val dataset: OsmNetworkVersionDto? = null,
    val configuration: OsmNetworkConfigurationDto? = null,
)
