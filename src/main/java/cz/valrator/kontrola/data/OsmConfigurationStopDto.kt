/*
 * Holds one stop of a network configuration for Gson, keeping coordinates as strings and allowing
 * position and way id to be absent.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class OsmConfigurationStopDto(
    val key: String = "",
    val name: String = "",
    val latitude: String? = null,
    val longitude: String? = null,
    @SerializedName("way_osm_id") val wayOsmId: String? = null,
    val available: Boolean = true,
)
