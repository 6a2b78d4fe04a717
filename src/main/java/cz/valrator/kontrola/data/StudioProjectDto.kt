/*
 * Describes a project by id, title and status, with optional timestamps and a nullable latest
 * revision.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class StudioProjectDto(
    val id: String,
    val title: String,
    val status: String,
    @b_2("created_at") val createdAt: String = "",
    @b_2("updated_at") val updatedAt: String = "",
    @b_2("latest_revision") val latestRevision: StudioRevisionDto? = null
)
