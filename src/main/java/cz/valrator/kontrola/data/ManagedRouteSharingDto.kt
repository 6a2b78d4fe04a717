/*
 * Describes a route's sharing state: whether it is enabled, toggleable, read-only or copyable,
 * plus its owning organization, label and help text.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class ManagedRouteSharingDto(
    val enabled: Boolean,
    @b_2("can_toggle")
    val canToggle: Boolean,
    @b_2("read_only")
    val readOnly: Boolean,
    @b_2("can_copy")
    val canCopy: Boolean,
    val owner: ManagedRouteOrganizationDto,
    val label: String,
    val help: String,
)
