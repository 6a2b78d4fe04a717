/*
 * Response model that Gson fills from snake_case JSON. It describes a route draft by its node,
 * bundle revision, display changes, pending items and fingerprint, with flags saying whether the
 * draft can be applied and whether it is completed.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class CreationRouteReviewDto(
    @SerializedName("node_id") val nodeId: String,
    @SerializedName("bundle_revision") val revision: Int,
    @SerializedName("draft_id") val draftId: String?,
    @SerializedName("display_changes") val changes: List<CreationEditorChangeDto>,
    val pending: List<CreationPendingDto>,
    val fingerprint: String,
    @SerializedName("can_apply") val canApply: Boolean,
    val completed: Boolean,
    @SerializedName("target_route_id") val targetRouteId: String?,
    val network: ManagedRailNetworkDto? = null,
    val networks: List<ManagedRailNetworkDto>? = null,
    @SerializedName("network_locked") val networkLocked: Boolean = false,
)
