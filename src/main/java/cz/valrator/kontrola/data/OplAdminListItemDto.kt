/*
 * Holds one administrative list row: identifiers, category, priority and status codes with display
 * labels, submitter, assignee, organization, comment count, string timestamps and a closed flag.
 */
package cz.valrator.kontrola.data

import Y4.b_2

/**
 * Submitter, assignee, organization, organization name and completion time are nullable; every
 * other field is required, and data-class equality compares all of them.
 */
data class OplAdminListItemDto(
    val id: String,
    val title: String,
    val category: String,
    @b_2("category_label")
    val categoryLabel: String,
    val priority: String,
    @b_2("priority_label")
    val priorityLabel: String,
    val status: String,
    @b_2("status_label")
    val statusLabel: String,
    val source: String,
    @b_2("submitted_by")
    val submittedBy: OplAdminUserDto?,
    @b_2("assigned_to")
    val assignedTo: OplAdminUserDto?,
    val organization: String?,
    @b_2("organization_name")
    val organizationName: String?,
    @b_2("comment_count")
    val commentCount: Int,
    @b_2("created_at")
    val createdAt: String,
    @b_2("updated_at")
    val updatedAt: String,
    @b_2("completed_at")
    val completedAt: String?,
    @b_2("is_closed")
    val isClosed: Boolean
)
