/*
 * Gson maps one network version from JSON into this record, with snake_case keys renamed.
 */
package cz.valrator.kontrola.data

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

/**
 * Geometry stays an untyped JsonObject, and both importedAt and geometry may be null.
 */
data class OsmNetworkVersionDto(
    val id: String,
    val label: String,
    val status: String,
    @SerializedName("status_label") val statusLabel: String,
    val fingerprint: String,
    @SerializedName("imported_at") val importedAt: String?,
    val stops: List<OsmNetworkStopDto> = emptyList(),
    val geometry: JsonObject? = null,
)
