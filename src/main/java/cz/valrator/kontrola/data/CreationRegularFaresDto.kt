/*
 * Groups fare rows and their issues with a revision, a fingerprint and an apply flag, as read by
 * Gson.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class CreationRegularFaresDto(
    @SerializedName("bundle_revision") val revision: Int,
    @SerializedName("line_revision") val lineRevision: Long?,
    @SerializedName("target_line_id") val targetLineId: String?,
    @SerializedName("can_apply") val canApply: Boolean,
    val fingerprint: String,
    val rows: List<CreationRegularFareRowDto>,
    val issues: List<CreationRegularIssueDto>,
)
