/*
 * Gson-mapped rail atlas with its dataset id, tile URL and list of layer entries.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class RailAtlasDto(
    @SerializedName("dataset_id") val datasetId: String,
    val layers: List<RailAtlasLayerDto> = emptyList(),
    @SerializedName("tile_url") val tileUrl: String,
)
