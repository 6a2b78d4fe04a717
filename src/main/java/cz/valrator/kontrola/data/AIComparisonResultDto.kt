/*
 * One profile's outcome in a comparison: model, status, tokens used, reported issues and an
 * optional JSON preview.
 */
package cz.valrator.kontrola.data

import Y4.b_2
import com.google.gson.JsonObject

data class AIComparisonResultDto(
    @b_2("profile_id") val profileId: String,
    @b_2("profile_label") val profileLabel: String,
    val model: String,
    val status: String,
    @b_2("duration_ms") val durationMs: Long? = null,
    val tokens: Long,
    val issues: List<AIComparisonIssueDto> = emptyList(),
    val preview: JsonObject? = null,
)
