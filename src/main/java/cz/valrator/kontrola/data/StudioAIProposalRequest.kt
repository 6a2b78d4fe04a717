/*
 * Carries the fields for asking for a new AI proposal, each written under its snake_case JSON key.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class StudioAIProposalRequest(
    @SerializedName("base_revision_id") val baseRevisionId: String,
    val prompt: String,
    @SerializedName("allow_web_search") val allowWebSearch: Boolean,
    @SerializedName("allow_image_generation") val allowImageGeneration: Boolean,
    @SerializedName("selected_asset_ids") val selectedAssetIds: List<String>,
    @SerializedName("workflow_mode") val workflowMode: String,
    @SerializedName("target_object_id") val targetObjectId: String? = null,
)
