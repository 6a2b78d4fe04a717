/*
 * Carries a collaboration role and the permission flags that Gson reads from snake_case JSON keys.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class EventCollaborationAccessDto(
    val role: String,
    @SerializedName("can_manage_organizers") val canManageOrganizers: Boolean = false,
    @SerializedName("can_manage_all_tasks") val canManageAllTasks: Boolean = false,
    @SerializedName("can_review_proposals") val canReviewProposals: Boolean = false,
    @SerializedName("can_access_private_sales") val canAccessPrivateSales: Boolean = false
)
