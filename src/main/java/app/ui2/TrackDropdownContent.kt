/*
 * Fills a dropdown column with a first entry followed by one entry for each selected track in the
 * network configuration. Each entry's click handler is an action object built from the same
 * inputs. It is remembered across recompositions and rebuilt only when one of its keys changes.
 */
package app.ui2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import cz.valrator.kontrola.data.OsmConfigurationStopDto
import cz.valrator.kontrola.data.OsmNetworkConfigurationDto
import com.google.gson.Gson

@Composable
fun ColumnScope.TrackDropdownContent(
    onSelect: (Any?) -> Unit,
    jsonCodec: Gson,
    networkConfiguration: OsmNetworkConfigurationDto,
    networkIndex: Int,
    stopConfiguration: OsmConfigurationStopDto,
    selectedState: MutableState<Boolean>
) {
    DropdownMenuItem(
        text = { BodyStyles.nearestCollegeAction(currentComposer, 0) },
        onClick = remember(onSelect, jsonCodec, networkConfiguration, networkIndex, stopConfiguration, selectedState) {
            // The first entry's action is built without any track.
            ListUpdateTask(networkIndex, onSelect, jsonCodec, stopConfiguration, networkConfiguration, selectedState)
        },
    )
    // Tracks whose selected flag is false are left out, so with none selected only the first entry
    // appears.
    for (track in networkConfiguration.tracks.filter { item -> item.selected }) {
        DropdownMenuItem(
            text = { ContentLambda11(26, track)() },
            onClick = remember(onSelect, jsonCodec, networkConfiguration, networkIndex, stopConfiguration, track, selectedState) {
                OsmStopSyncAction(networkIndex, stopConfiguration, track, networkConfiguration, onSelect, jsonCodec, selectedState)
            },
        )
    }
}
