/*
 * Request body that sends a whole configuration with an edit version.
 */
package cz.valrator.kontrola.data

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

/**
 * editVersion is serialized under the key edit_version.
 */
data class SeoTargetUpdateRequest(
    @SerializedName("edit_version") val editVersion: Int,
    val configuration: JsonObject,
)
