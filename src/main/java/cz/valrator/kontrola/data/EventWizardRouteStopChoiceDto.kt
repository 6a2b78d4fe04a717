/*
 * Describes one selectable stop by position and name, with the JSON key station_id mapped by Gson.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class EventWizardRouteStopChoiceDto(
    val position: Int,
    @SerializedName("station_id") val stationId: Long,
    val name: String,
)
