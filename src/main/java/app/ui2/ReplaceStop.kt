package app.ui2

import com.google.gson.Gson
import cz.valrator.kontrola.data.OsmConfigurationStopDto
import cz.valrator.kontrola.data.OsmNetworkConfigurationDto

/**
 * Hands on a copy of the network configuration in which the stop at index [stopIndex] (or, when
 * the index is outside the list, the stop with the same key) is replaced by [updatedStop].
 */
internal fun replaceStop(
    networkConfig: OsmNetworkConfigurationDto,
    onResult: (OsmNetworkConfigurationDto) -> Unit,
    gson: Gson,
    syncMode: Int,
    updatedStop: OsmConfigurationStopDto,
) {
    val stops = networkConfig.stops.toMutableList()
    if (syncMode in stops.indices) {
        stops[syncMode] = updatedStop
    } else {
        stops.replaceAll { if (it.key == updatedStop.key) updatedStop else it }
    }
    onResult(networkConfig.copy(stops = stops))
}
