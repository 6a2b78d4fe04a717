/*
 * Applies one text edit to a stop in a network configuration. changeNetworkName picks the field: 0
 * sets the name, 1 the latitude, and any other value the longitude. The copied stop is then passed
 * to AdminScreenLambda.submitConfig together with the network configuration, the callback, the
 * Gson instance and mapViewportState.
 */
package app.ui2

import com.google.gson.Gson
import cz.valrator.kontrola.data.OsmConfigurationStopDto
import cz.valrator.kontrola.data.OsmNetworkConfigurationDto

class StopConfigUpdater(
    val mapViewportState: Int,
    val changeNetworkName: Int,
    val nameButton: (OsmNetworkConfigurationDto) -> Unit,
    val applyIconTint: Gson,
    val iconTint: OsmConfigurationStopDto,
    val helpScreenText: OsmNetworkConfigurationDto,
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        when (changeNetworkName) {
            0 -> {
                AdminScreenLambda.submitConfig(helpScreenText, nameButton, applyIconTint, mapViewportState, (iconTint).copy(name = p1 as String))
                return Unit
            }
            1 -> {
                val latitudeText = p1 as String
                // Commas become dots, so decimal-comma input such as 50,08 is stored as 50.08; the
                // value stays a string and is not validated here.
                val normalizedLatitude = latitudeText.replace(',', '.')
                val updatedStop = (iconTint).copy(latitude = normalizedLatitude)
                AdminScreenLambda.submitConfig(helpScreenText, nameButton, applyIconTint, mapViewportState, updatedStop)
                return Unit
            }
            else -> {
                val longitudeText = p1 as String
                val normalizedLongitude = longitudeText.replace(',', '.')
                val updatedStop = (iconTint).copy(longitude = normalizedLongitude)
                AdminScreenLambda.submitConfig(helpScreenText, nameButton, applyIconTint, mapViewportState, updatedStop)
                return Unit
            }
        }
    }

}
