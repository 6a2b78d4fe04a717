/*
 * Holds one AI proposal as read from JSON, with @SerializedName mapping snake_case keys; it nests
 * the base revision and, once present, the accepted revision.
 */
package cz.valrator.kontrola.data

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

data class StudioAIProposalDto(
    val id: String,
    @SerializedName("project_id") val projectId: String,
    @SerializedName("base_revision") val baseRevision: StudioRevisionDto,
    @SerializedName("accepted_revision") val acceptedRevision: StudioRevisionDto? = null,
    val status: String,
    @SerializedName("allow_web_search") val allowWebSearch: Boolean = false,
    @SerializedName("allow_image_generation") val allowImageGeneration: Boolean = false,
    @SerializedName("selected_asset_ids") val selectedAssetIds: List<String> = emptyList(),
    @SerializedName("workflow_mode") val workflowMode: String = "improve-layout",
    val result: JsonObject? = null,
    @SerializedName("failure_code") val failureCode: String? = null,
)
