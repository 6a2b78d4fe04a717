/*
 * One atlas layer file: its url, content type, compression flag and checksum.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class RailAtlasLayerDto(
    val name: String,
    @SerializedName("content_type") val contentType: String,
    val compressed: Boolean,
    val checksum: String,
    val url: String,
)
