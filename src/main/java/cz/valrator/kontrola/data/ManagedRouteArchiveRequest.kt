/*
 * Holds an archived flag paired with a required integer edit version.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class ManagedRouteArchiveRequest(
    @b_2("is_archived") val isArchived: Boolean,
    @b_2("edit_version") val editVersion: Int,
)
