/*
 * Groups review state: a revision, a node id, status flags, issues, display sections, optional
 * JSON objects for images and layout, a nullable template id and a fingerprint.
 */
package cz.valrator.kontrola.data

import Y4.b_2
import com.google.gson.JsonObject

/**
 * Only images, layout and templateId are nullable.
 */
data class CreationTicketReviewDto(
    val schema: String,
    @b_2("bundle_revision") val revision: Int,
    @b_2("node_id") val nodeId: String,
    val completed: Boolean,
    @b_2("source_changed") val sourceChanged: Boolean,
    @b_2("can_apply") val canApply: Boolean,
    val issues: List<CreationRegularIssueDto>,
    @b_2("display_sections") val sections: List<CreationReviewSectionDto>,
    val images: JsonObject?,
    @b_2("layout_json") val layout: JsonObject?,
    @b_2("requires_date_confirmation") val requiresDateConfirmation: Boolean,
    @b_2("target_template_id") val templateId: Long?,
    val fingerprint: String
)
