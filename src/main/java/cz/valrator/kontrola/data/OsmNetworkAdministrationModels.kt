/*
 * Builds administration requests for activating a dataset version or saving a network
 * configuration.
 */
package cz.valrator.kontrola.data

/**
 * Sends the network's current active dataset id and the version fingerprint as the expected state.
 */
fun osmActivationRequest(
    network: OsmNetworkAdministrationDto,
    version: OsmNetworkVersionDto,
): OsmNetworkAdministrationRequest = OsmNetworkAdministrationRequest(
    action = "activate",
    networkId = network.id,
    datasetId = version.id,
    expectedActiveId = network.activeDatasetId,
    expectedFingerprint = version.fingerprint,
)

/**
 * Takes the network id from the configuration itself.
 */
fun osmConfigurationRequest(configuration: OsmNetworkConfigurationDto): OsmNetworkAdministrationRequest =
    OsmNetworkAdministrationRequest(
        action = "configure",
        networkId = configuration.networkId,
        configuration = configuration,
    )
