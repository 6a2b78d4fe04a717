/*
 * Holds one user's identity and role flags, plus permissions and an unread internal message count.
 */
package cz.valrator.kontrola.data

import Y4.b_2

/**
 * The id, username, displayName and the admin, inspector and dispatcher flags have no defaults and
 * must always be passed; every other flag defaults to false and the unread count to zero, so
 * leaving them out grants nothing.
 */
data class UserDto(
    val id: Long,
    val username: String,
    @b_2("display_name") val displayName: String,
    @b_2("is_admin") val isAdmin: Boolean,
    @b_2("is_inspector") val isInspector: Boolean,
    @b_2("is_dispatcher") val isDispatcher: Boolean,
    @b_2("is_manager") val isManager: Boolean = false,
    @b_2("is_driver") val isDriver: Boolean = false,
    @b_2("is_treasurer") val isTreasurer: Boolean = false,
    @b_2("can_manage_volunteers") val canManageVolunteers: Boolean = false,
    @b_2("can_edit_profile") val canEditProfile: Boolean = false,
    @b_2("has_active_membership") val hasActiveMembership: Boolean = false,
    @b_2("is_public_customer") val isPublicCustomer: Boolean = false,
    @b_2("can_moderate_gallery") val canModerateGallery: Boolean = false,
    @b_2("can_use_internal_messages") val canUseInternalMessages: Boolean = false,
    @b_2("internal_unread_message_count") val internalUnreadMessageCount: Int = 0,
)
