package app.ui2

import com.google.gson.Gson
import cz.valrator.kontrola.data.OsmNetworkConfigurationDto

/**
 * Hands the changed network configuration [updated] on to [onUpdate] (OsmStopMoveAction), as
 * [replaceStop] does for a replaced stop; [gson] is the screen's and is passed along the same way.
 */
@Suppress("UNUSED_PARAMETER")
internal fun synchronizeAndUpdate(onUpdate: (OsmNetworkConfigurationDto) -> Unit, gson: Gson, updated: OsmNetworkConfigurationDto) {
    onUpdate(updated)
}
