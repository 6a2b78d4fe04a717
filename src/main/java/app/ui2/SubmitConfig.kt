package app.ui2

import com.google.gson.Gson
import cz.valrator.kontrola.data.OsmNetworkConfigurationDto

/** Hands the edited network configuration to [onSubmit]; the Gson of the callers is not needed. */
fun submitConfig(onSubmit: (OsmNetworkConfigurationDto) -> Unit, gson: Gson, config: OsmNetworkConfigurationDto) {
    onSubmit(config)
}
