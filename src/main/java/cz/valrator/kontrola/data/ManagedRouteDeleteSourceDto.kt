/*
 * Identifies a source by id and name, plus an archived flag.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class ManagedRouteDeleteSourceDto(
    val id: String,
    val name: String,
    @b_2("is_archived")
    val isArchived: Boolean
)
