/*
 * Fetches the rail network administration for dto.id from the application's repository. It
 * serializes the configuration to JSON with Gson and stores the string in pendingState, and the
 * class wraps the same call as a suspend job.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import com.google.gson.Gson
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.OsmNetworkAdministrationDto
import cz.valrator.kontrola.data.OsmNetworkAdministrationResponse
import cz.valrator.kontrola.data.OsmNetworkConfigurationDto

suspend fun loadRailNetworkConfig(
    application: M131Application,
    dto: OsmNetworkAdministrationDto,
    pendingState: MutableState<Any?>,
) {
    val serializer: Gson = Gson()
    // The response must be an OsmNetworkAdministrationResponse with a non-null configuration.
    // Otherwise a ClassCastException or an IllegalStateException is thrown, and pendingState keeps
    // its old value.
    val configuration2: OsmNetworkConfigurationDto? =
        (application.repository.systemRailNetworks(dto.id, null) as OsmNetworkAdministrationResponse).configuration
    val configuration: OsmNetworkConfigurationDto = checkNotNull(configuration2)
    pendingState.value = serializer.toJson(configuration)
}

/** [loadRailNetworkConfig] as a job that AdPreviewKt.launchUpdates runs. */
class LoadRailNetworkConfig(
    private val application: M131Application,
    private val dto: OsmNetworkAdministrationDto,
    private val pendingState: MutableState<Any?>,
) : suspend () -> Unit {
    override suspend fun invoke() = loadRailNetworkConfig(application, dto, pendingState)
}
