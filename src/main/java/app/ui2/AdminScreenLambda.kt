package app.ui2

import cz.valrator.kontrola.data.OsmConfigurationStopDto
import cz.valrator.kontrola.data.OsmNetworkConfigurationDto

/** Edits of the network configuration screen. */
class AdminScreenLambda {
    companion object {
        /** Submits the configuration with the stop at [index] replaced by [stop]. */
        fun submitConfig(
            config: OsmNetworkConfigurationDto,
            onSubmit: (OsmNetworkConfigurationDto) -> Unit,
            gson: X4.d_2,
            index: Int,
            stop: OsmConfigurationStopDto,
        ) {
            val stops = config.stops.toMutableList().also { it[index] = stop }
            app.ui2.submitConfig(onSubmit, gson, config.copy(stops = stops))
        }
    }
}
