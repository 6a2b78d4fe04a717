/*
 * Records a ticket template approval: its id, the approved revision id and the approval time.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class StudioTicketTemplateApprovalDto(
    val id: String,
    @SerializedName("revision_id") val revisionId: String,
    @SerializedName("approved_at") val approvedAt: String,
)
