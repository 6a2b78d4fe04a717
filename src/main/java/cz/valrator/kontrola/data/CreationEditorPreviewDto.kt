/*
 * Gson model of an editor preview for one node: changes is read from the display_changes key, and
 * canApply and completed are taken as sent, not computed here.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class CreationEditorPreviewDto(
    @SerializedName("bundle_revision") val bundleRevision: Int,
    @SerializedName("node_id") val nodeId: String,
    @SerializedName("draft_id") val draftId: String?,
    @SerializedName("display_changes") val changes: List<CreationEditorChangeDto>,
    val pending: List<CreationPendingDto>,
    val fingerprint: String,
    @SerializedName("can_apply") val canApply: Boolean,
    val completed: Boolean,
    @SerializedName("target_event_id") val targetEventId: String?,
)
