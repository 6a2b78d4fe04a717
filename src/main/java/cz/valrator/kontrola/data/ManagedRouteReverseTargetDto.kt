/*
 * Immutable value for a reverse target's id, name, archive state and URL.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class ManagedRouteReverseTargetDto(
    val id: String,
    val name: String,
    @b_2("is_archived")
    val isArchived: Boolean,
    val url: String,
)
