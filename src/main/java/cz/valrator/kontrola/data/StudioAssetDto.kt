/*
 * Gson model of one studio asset, with snake_case JSON keys mapped to camelCase fields through
 * SerializedName.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class StudioAssetDto(
    val id: String,
    @SerializedName("project_id") val projectId: String? = null,
    val kind: String,
    val status: String,
    @SerializedName("original_name") val originalName: String,
    @SerializedName("media_type") val mediaType: String? = null,
    @SerializedName("byte_size") val byteSize: Long? = null,
    val normalized: StudioAssetNormalizedDto? = null,
    @SerializedName("failure_code") val failureCode: String? = null
)
