/*
 * Callback that links a stop to a track. It copies stopDto with wayOsmId set to the track's osmId
 * as text and passes that copy to replaceStop along with the network configuration, gson, syncMode
 * and onResult. Only then does it set the Boolean state to false.
 */
package app.ui2

import com.google.gson.Gson
import cz.valrator.kontrola.data.OsmConfigurationStopDto
import cz.valrator.kontrola.data.OsmConfigurationTrackDto
import cz.valrator.kontrola.data.OsmNetworkConfigurationDto
import androidx.compose.runtime.MutableState

internal class OsmStopSyncAction(
    val syncMode: Int,
    val stopDto: OsmConfigurationStopDto,
    val trackDto: OsmConfigurationTrackDto,
    val networkConfig: OsmNetworkConfigurationDto,
    val onResult: (OsmNetworkConfigurationDto) -> Unit,
    val gson: Gson,
    val state: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        replaceStop(
            networkConfig = networkConfig,
            onResult = onResult,
            gson = gson,
            syncMode = syncMode,
            updatedStop = stopDto.copy(wayOsmId = trackDto.osmId.toString()),
        )
        state.value = false
    }
}
