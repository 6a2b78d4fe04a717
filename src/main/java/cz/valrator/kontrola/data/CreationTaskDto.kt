/*
 * Describes a creation task started from a prompt, tracking its status, generation attempts,
 * reported issues, failure code and any generated draft id.
 */
package cz.valrator.kontrola.data

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

/**
 * Proposal and profile stay raw JsonObject values, so their contents are not bound to typed fields
 * at parse time.
 */
data class CreationTaskDto(
    val id: String,
    val prompt: String,
    @SerializedName("created_at")
    val createdAt: String,
    val preview: CreationExportPreviewDto? = null,
    val status: String = "prepared",
    @SerializedName("generation_attempts") val generationAttempts: Int = 0,
    @SerializedName("generation_issues") val generationIssues: List<CreationIssueDto> = emptyList(),
    @SerializedName("failure_code") val failureCode: String = "",
    @SerializedName("generated_draft_id") val generatedDraftId: String? = null,
    val proposal: JsonObject? = null,
    val profile: JsonObject? = null,
)
