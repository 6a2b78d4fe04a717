/*
 * Describes a reverse action by state, label, help text, edit version and an optional target.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class ManagedRouteReverseActionDto(
    val state: String,
    val label: String,
    val help: String,
    @b_2("edit_version") val editVersion: Int,
    val target: ManagedRouteReverseTargetDto?,
)
