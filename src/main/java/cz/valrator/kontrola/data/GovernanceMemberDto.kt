/*
 * Holds one governance member record for Gson to decode. It carries the same role flags as an
 * invitation and adds profile-editing, public-visibility and active-status flags.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

/**
 * The id and userId are separate Long keys. Only email and phone default to empty strings, and
 * isActive is the one flag that defaults to true rather than false.
 */
data class GovernanceMemberDto(
    val id: Long,
    @SerializedName("user_id") val userId: Long,
    val username: String,
    val name: String,
    val email: String = "",
    val phone: String = "",
    @SerializedName("is_manager") val isManager: Boolean = false,
    @SerializedName("is_dispatcher") val isDispatcher: Boolean = false,
    @SerializedName("is_inspector") val isInspector: Boolean = false,
    @SerializedName("is_driver") val isDriver: Boolean = false,
    @SerializedName("is_treasurer") val isTreasurer: Boolean = false,
    @SerializedName("can_manage_volunteers") val canManageVolunteers: Boolean = false,
    @SerializedName("can_edit_profile") val canEditProfile: Boolean = false,
    @SerializedName("show_in_public_profile") val showInPublicProfile: Boolean = false,
    @SerializedName("is_active") val isActive: Boolean = true,
)
