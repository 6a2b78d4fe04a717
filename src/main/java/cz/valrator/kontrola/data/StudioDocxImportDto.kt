/*
 * Models one document import as read from JSON: its id, status, original file name, title, an
 * optional preview layout kept as a raw JsonObject, an issue report, and an asset count.
 */
package cz.valrator.kontrola.data

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

/**
 * The checksum, errorCode and committedProjectId fields are nullable, so any of them may be
 * absent.
 */
data class StudioDocxImportDto(
    val id: String,
    val status: String,
    @SerializedName("original_name") val originalName: String,
    val title: String = "",
    @SerializedName("preview_layout") val previewLayout: JsonObject? = null,
    val report: List<StudioDocxIssueDto> = emptyList(),
    @SerializedName("asset_count") val assetCount: Int = 0,
    val checksum: String? = null,
    @SerializedName("original_preview_available") val originalPreviewAvailable: Boolean = false,
    @SerializedName("error_code") val errorCode: String? = null,
    @SerializedName("committed_project_id") val committedProjectId: String? = null,
)
