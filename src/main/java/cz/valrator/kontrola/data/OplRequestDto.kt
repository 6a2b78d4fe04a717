/*
 * Carries one request's data as immutable values: category, priority and status each as a code
 * plus a label, timestamps as plain strings, a closed flag, and its comments and status history.
 */
package cz.valrator.kontrola.data

import Y4.b_2

/**
 * Only the organization fields and completedAt may be null; comments and statusHistory fall back
 * to empty lists when omitted.
 */
data class OplRequestDto(
    val id: String,
    val title: String,
    val description: String,
    val category: String,
    @b_2("category_label") val categoryLabel: String,
    val priority: String,
    @b_2("priority_label") val priorityLabel: String,
    val status: String,
    @b_2("status_label") val statusLabel: String,
    val source: String,
    val organization: String?,
    @b_2("organization_name") val organizationName: String?,
    @b_2("context_path") val contextPath: String,
    @b_2("rejection_reason") val rejectionReason: String,
    @b_2("created_at") val createdAt: String,
    @b_2("updated_at") val updatedAt: String,
    @b_2("completed_at") val completedAt: String?,
    @b_2("is_closed") val isClosed: Boolean,
    val comments: List<OplCommentDto> = emptyList(),
    @b_2("status_history") val statusHistory: List<OplStatusHistoryDto> = emptyList(),
)
