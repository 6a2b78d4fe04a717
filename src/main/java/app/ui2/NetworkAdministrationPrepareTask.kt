/*
 * Sends a "prepare" action for one OSM network through the repository, then reloads the network
 * list into resultState. Implementing suspend () -> Unit lets it be launched as a job, with invoke
 * delegating to run.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.OsmNetworkAdministrationDto
import cz.valrator.kontrola.data.OsmNetworkAdministrationRequest

class NetworkAdministrationPrepareTask(
    val application: M131Application,
    val dto: OsmNetworkAdministrationDto,
    val resultState: MutableState<Any?>,
) : suspend () -> Unit {
    /** Runs the task as a job (see AdPreviewKt.launchUpdates). */
    override suspend fun invoke() = run()

    suspend fun run() {
        application.repository.systemRailNetworkAction(
            OsmNetworkAdministrationRequest(
                action = "prepare",
                networkId = dto.id,
            )
        )
        // Reached only once the action call returns; if that call throws, the reload is skipped.
        loadNetworks(application = application, resultState = resultState)
    }
}
