/*
 * Holds one track of a network configuration, keeping its geometry as a raw Gson JSON object.
 */
package cz.valrator.kontrola.data

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

data class OsmConfigurationTrackDto(
    @SerializedName("osm_id") val osmId: Long,
    val label: String,
    val service: String,
    val selected: Boolean,
    val geometry: JsonObject,
)
