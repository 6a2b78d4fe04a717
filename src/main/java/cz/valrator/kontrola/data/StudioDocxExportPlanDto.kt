/*
 * Describes the export plan for one revision: its issues, plus a warning count field defaulting to
 * zero.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class StudioDocxExportPlanDto(
    @SerializedName("revision_id") val revisionId: String,
    val issues: List<StudioDocxIssueDto> = emptyList(),
    @SerializedName("warning_count") val warningCount: Int = 0,
)
