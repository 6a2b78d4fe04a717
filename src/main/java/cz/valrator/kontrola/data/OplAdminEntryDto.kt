/*
 * Holds one administrative entry decoded from JSON by Gson, with submitter and assignee user
 * records, comments and status history in separate DTO types; as a data class it adds only
 * generated equality, copy and toString.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class OplAdminEntryDto(
    val id: String,
    val title: String,
    val description: String,
    val category: String,
    @SerializedName("category_label") val categoryLabel: String,
    val priority: String,
    @SerializedName("priority_label") val priorityLabel: String,
    val status: String,
    @SerializedName("status_label") val statusLabel: String,
    val source: String,
    @SerializedName("source_label") val sourceLabel: String,
    @SerializedName("submitted_by") val submittedBy: OplAdminUserDto?,
    @SerializedName("assigned_to") val assignedTo: OplAdminUserDto?,
    val organization: String?,
    @SerializedName("organization_name") val organizationName: String?,
    @SerializedName("context_path") val contextPath: String,
    @SerializedName("client_version") val clientVersion: String,
    @SerializedName("client_device") val clientDevice: String,
    @SerializedName("rejection_reason") val rejectionReason: String,
    @SerializedName("internal_notes") val internalNotes: String,
    @SerializedName("admin_notified_at") val adminNotifiedAt: String?,
    @SerializedName("created_at") val createdAt: String,
    @SerializedName("updated_at") val updatedAt: String,
    @SerializedName("completed_at") val completedAt: String?,
    @SerializedName("is_closed") val isClosed: Boolean,
    val comments: List<OplAdminCommentDto> = emptyList(),
    @SerializedName("status_history") val statusHistory: List<OplAdminHistoryDto> = emptyList(),
)
