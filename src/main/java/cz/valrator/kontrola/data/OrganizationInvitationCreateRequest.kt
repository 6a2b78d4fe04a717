/*
 * Describes the roles a new organization invitation grants. memberOnly must be given, while every
 * role and permission flag defaults to false.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class OrganizationInvitationCreateRequest(
    @b_2("member_only") val memberOnly: Boolean,
    @b_2("is_manager") val isManager: Boolean = false,
    @b_2("is_dispatcher") val isDispatcher: Boolean = false,
    @b_2("is_inspector") val isInspector: Boolean = false,
    @b_2("is_driver") val isDriver: Boolean = false,
    @b_2("is_treasurer") val isTreasurer: Boolean = false,
    @b_2("can_manage_volunteers") val canManageVolunteers: Boolean = false,
)
