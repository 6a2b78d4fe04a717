/*
 * Sends one network configuration to the repository, then clears the edit state and reloads the
 * shared network list.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.OsmNetworkConfigurationDto
import cz.valrator.kontrola.data.osmConfigurationRequest

class NetworkConfigSaver(
    private val application: M131Application,
    private val config: OsmNetworkConfigurationDto,
    private val editedConfig: MutableState<OsmNetworkConfigurationDto?>,
    private val networks: MutableState<List<OsmNetworkConfigurationDto>>
) {
    /**
     * If the request throws, the edited config stays set and the list is not reloaded.
     */
    suspend fun save() {
        application.repository.systemRailNetworkAction(osmConfigurationRequest(config))
        editedConfig.value = null
        loadNetworks(application, networks)
    }
}
