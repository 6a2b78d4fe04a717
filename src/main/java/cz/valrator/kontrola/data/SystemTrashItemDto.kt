/*
 * Describes one item in the trash: its model, object and type labels, owning organization, who
 * trashed it and when, the purgeAfter time, and whether the caller can manage it.
 */
package cz.valrator.kontrola.data

import Y4.b_2

/**
 * All times stay plain strings; only organizationId is nullable, while purgeAttempts defaults to 0
 * and lastPurgeError to empty text.
 */
data class SystemTrashItemDto(
    val id: String,
    @b_2("model_label")
    val modelLabel: String,
    @b_2("object_id")
    val objectId: String,
    @b_2("object_label")
    val objectLabel: String,
    @b_2("type_label")
    val typeLabel: String,
    @b_2("organization_id")
    val organizationId: String? = null,
    @b_2("organization_name")
    val organizationName: String,
    @b_2("trashed_by")
    val trashedBy: String,
    @b_2("trashed_at")
    val trashedAt: String,
    @b_2("purge_after")
    val purgeAfter: String,
    @b_2("can_manage")
    val canManage: Boolean,
    @b_2("purge_attempts")
    val purgeAttempts: Int = 0,
    @b_2("last_purge_error")
    val lastPurgeError: String = "",
)
