/*
 * Holds one event coordination task as a read-only value; category and status come with labels,
 * and times stay strings.
 */
package cz.valrator.kontrola.data

import Y4.b_2

/**
 * Optional fields default to null, empty text or false when omitted.
 */
data class EventCoordinationTaskDto(
    val id: String,
    @b_2("organizer_id")
    val organizerId: String? = null,
    @b_2("assignee_id")
    val assigneeId: Long? = null,
    val category: String,
    @b_2("category_label")
    val categoryLabel: String,
    val title: String,
    val description: String = "",
    @b_2("due_at")
    val dueAt: String? = null,
    @b_2("blocks_publication")
    val blocksPublication: Boolean = false,
    val status: String,
    @b_2("status_label")
    val statusLabel: String,
    @b_2("can_update_status")
    val canUpdateStatus: Boolean = false,
    val version: Int,
    @b_2("updated_at")
    val updatedAt: String,
)
