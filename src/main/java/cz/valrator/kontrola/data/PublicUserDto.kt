package cz.valrator.kontrola.data

import Y4.b

data class PublicUserDto(
    val id: Long,
    @b("display_name") val displayName: String,
    val email: String,
    val role: String,
    val username: String = "",
    @b("is_admin") val isAdmin: Boolean = false,
    @b("is_inspector") val isInspector: Boolean = false,
    @b("is_dispatcher") val isDispatcher: Boolean = false,
    @b("is_manager") val isManager: Boolean = false,
    @b("is_driver") val isDriver: Boolean = false,
    @b("is_treasurer") val isTreasurer: Boolean = false,
    @b("can_manage_volunteers") val canManageVolunteers: Boolean = false,
    @b("can_edit_profile") val canEditProfile: Boolean = false,
    @b("has_active_membership") val hasActiveMembership: Boolean = false,
    @b("is_public_customer") val isPublicCustomer: Boolean = true,
    @b("can_moderate_gallery") val canModerateGallery: Boolean = false,
    @b("can_use_internal_messages") val canUseInternalMessages: Boolean = false,
    @b("internal_unread_message_count") val internalUnreadMessageCount: Int = 0,
)
