/*
 * Sends an OSM activation request for the given administration and version, then clears the
 * selected network and reloads networks. If the request throws, the exception propagates before
 * either state change happens.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.OsmNetworkAdministrationDto
import cz.valrator.kontrola.data.OsmNetworkVersionDto
import cz.valrator.kontrola.data.osmActivationRequest

suspend fun activateOsmNetworkAction(
    application: M131Application,
    administration: OsmNetworkAdministrationDto,
    version: OsmNetworkVersionDto,
    networkState: MutableState<OsmNetworkAdministrationDto?>,
    activationState: MutableState<Boolean>
) {
    application.repository.systemRailNetworkAction(osmActivationRequest(administration, version))
    networkState.value = null
    loadNetworks(application, activationState)
}
