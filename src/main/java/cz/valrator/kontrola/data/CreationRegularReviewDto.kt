/*
 * Review state read by Gson: a revision, apply and completion flags, display sections, issues and
 * warnings that share the issue shape, and optional images as raw JSON.
 */
package cz.valrator.kontrola.data

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

data class CreationRegularReviewDto(
    @SerializedName("bundle_revision") val revision: Int,
    @SerializedName("can_apply") val canApply: Boolean,
    val completed: Boolean,
    val fingerprint: String?,
    @SerializedName("target_line_id") val targetLineId: String?,
    @SerializedName("source_changed") val sourceChanged: Boolean,
    @SerializedName("display_sections") val sections: List<CreationReviewSectionDto>,
    val issues: List<CreationRegularIssueDto>,
    val warnings: List<CreationRegularIssueDto>,
    val images: JsonObject?,
)
