/*
 * Describes one selectable print image option as Gson reads it: label, thumbnail URL, source,
 * credit and an optional nested image asset.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class StudioPrintImageOptionDto(
    @SerializedName(value = "id", alternate = ["option_id"])
    val id: String = "",
    val mode: String = "photo",
    val source: String = "",
    val label: String = "",
    @SerializedName("thumbnail_url") val thumbnailUrl: String = "",
    @SerializedName("asset_id") val assetId: String? = null,
    val credit: String = "",
    @SerializedName("source_kind") val sourceKind: String = "",
    val image: StudioPrintImageAssetDto? = null,
)
