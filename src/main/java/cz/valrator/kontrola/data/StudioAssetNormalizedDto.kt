/*
 * Image size and font metadata for an asset; every field is nullable, so absent keys read as null.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class StudioAssetNormalizedDto(
    val width: Int? = null,
    val height: Int? = null,
    @SerializedName("font_family") val fontFamily: String? = null,
    @SerializedName("font_weight") val fontWeight: Int? = null,
    @SerializedName("font_style") val fontStyle: String? = null
)
