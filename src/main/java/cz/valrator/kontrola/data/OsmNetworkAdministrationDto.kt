/*
 * Describes one network as administration data reports it, with its gauge, active state,
 * attribution, active dataset id and known dataset versions.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class OsmNetworkAdministrationDto(
    val id: String,
    val name: String,
    @SerializedName("gauge_mm") val gaugeMm: Int?,
    @SerializedName("is_active") val isActive: Boolean,
    val attribution: String,
    @SerializedName("active_dataset_id") val activeDatasetId: String,
    val versions: List<OsmNetworkVersionDto> = emptyList(),
)
