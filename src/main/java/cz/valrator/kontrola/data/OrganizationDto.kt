/*
 * Carries one organization's id, name and slug, along with a set of role and permission flags.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class OrganizationDto(
    val id: String,
    val name: String,
    val slug: String,
    @field:b_2("is_manager") val isManager: Boolean,
    @field:b_2("is_dispatcher") val isDispatcher: Boolean,
    @field:b_2("is_inspector") val isInspector: Boolean,
    @field:b_2("is_driver") val isDriver: Boolean = false,
    @field:b_2("is_treasurer") val isTreasurer: Boolean = false,
    @field:b_2("can_manage_volunteers") val canManageVolunteers: Boolean = false,
    @field:b_2("can_edit_profile") val canEditProfile: Boolean = false,
    @field:b_2("has_active_membership") val hasActiveMembership: Boolean = true,
)
