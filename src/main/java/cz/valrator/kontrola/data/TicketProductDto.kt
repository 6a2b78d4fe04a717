/*
 * Describes a ticket product with its kind and label, active flag, edit version and revisions.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class TicketProductDto(
    val id: String,
    val name: String,
    val kind: String,
    @b_2("kind_label")
    val kindLabel: String,
    @b_2("is_active")
    val isActive: Boolean,
    @b_2("edit_version")
    val editVersion: Int,
    val revisions: List<TicketProductRevisionDto> = emptyList(),
)
