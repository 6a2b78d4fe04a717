/*
 * Moves one stop a place up or down in a route configuration by swapping it with its neighbour in
 * a copied list. It then passes the new configuration to synchronizeAndUpdate, along with the
 * callback and the Gson instance.
 */
package app.ui2

import cz.valrator.kontrola.data.OsmConfigurationStopDto
import cz.valrator.kontrola.data.OsmNetworkConfigurationDto
import com.google.gson.Gson as StateSink

internal class OsmStopMoveAction(
    private val direction: Int,
    private val routeConfig: OsmNetworkConfigurationDto,
    private val index: Int,
    private val stop: OsmConfigurationStopDto,
    private val onUpdate: (OsmNetworkConfigurationDto) -> Unit,
    private val stateSink: StateSink,
) : () -> Unit {
    override fun invoke(): Unit {
                // 0 swaps the stop with the previous one, anything else with the next one
                when (direction) {
                    0 -> {
                        val stops = routeConfig.stops.toMutableList()
                        // Needs an index of at least 1. With stops [A, B, C], index 1 and stop B,
                        // the result is [B, A, C].
                        stops[index] = stops[index - 1]
                        stops[index - 1] = stop
                        synchronizeAndUpdate(onUpdate, stateSink, routeConfig.copy(stops = stops))
                    }

                    else -> {
                        val stops = routeConfig.stops.toMutableList()
                        // Needs an index below the last position, otherwise the list access
                        // throws.
                        stops[index] = stops[index + 1]
                        stops[index + 1] = stop
                        synchronizeAndUpdate(onUpdate, stateSink, routeConfig.copy(stops = stops))
                    }
                }
    }

}
