/*
 * Holds one page of station lookup results for a node at a given bundle revision: an optional
 * current point, candidate points and the next page number.
 */
package cz.valrator.kontrola.data

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

/**
 * The source stays a raw JsonObject, so its contents are not checked at parse time.
 */
data class CreationStationPreviewDto(
    @SerializedName("node_id") val nodeId: String,
    @SerializedName("bundle_revision") val revision: Int,
    @SerializedName("dataset_id") val datasetId: String?,
    val source: JsonObject,
    val query: String,
    val page: Int,
    @SerializedName("next_page") val nextPage: Int?,
    val current: CreationStationPointDto?,
    val candidates: List<CreationStationPointDto>,
    val network: ManagedRailNetworkDto? = null,
    val networks: List<ManagedRailNetworkDto>? = null,
)
