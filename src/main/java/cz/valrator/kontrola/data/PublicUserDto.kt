/*
 * Holds a user's identity, role, permission flags and unread internal message count, in the JSON
 * shape that Gson maps through @SerializedName.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

/**
 * Snake_case JSON keys map to camelCase properties, and unannotated properties use their own names
 * as keys. Every flag defaults to false except isPublicCustomer, which defaults to true, and the
 * unread count defaults to 0.
 */
data class PublicUserDto(
    val id: Long,
    @SerializedName("display_name") val displayName: String,
    val email: String,
    val role: String,
    val username: String = "",
    @SerializedName("is_admin") val isAdmin: Boolean = false,
    @SerializedName("is_inspector") val isInspector: Boolean = false,
    @SerializedName("is_dispatcher") val isDispatcher: Boolean = false,
    @SerializedName("is_manager") val isManager: Boolean = false,
    @SerializedName("is_driver") val isDriver: Boolean = false,
    @SerializedName("is_treasurer") val isTreasurer: Boolean = false,
    @SerializedName("can_manage_volunteers") val canManageVolunteers: Boolean = false,
    @SerializedName("can_edit_profile") val canEditProfile: Boolean = false,
    @SerializedName("has_active_membership") val hasActiveMembership: Boolean = false,
    @SerializedName("is_public_customer") val isPublicCustomer: Boolean = true,
    @SerializedName("can_moderate_gallery") val canModerateGallery: Boolean = false,
    @SerializedName("can_use_internal_messages") val canUseInternalMessages: Boolean = false,
    @SerializedName("internal_unread_message_count") val internalUnreadMessageCount: Int = 0,
)
