/*
 * Describes which roles and permissions apply, mapped from snake_case JSON keys. Every field has a
 * default, so a key missing from the JSON leaves that flag false.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class GovernanceCapabilitiesDto(
    @SerializedName("is_manager") val isManager: Boolean = false,
    @SerializedName("is_dispatcher") val isDispatcher: Boolean = false,
    @SerializedName("is_inspector") val isInspector: Boolean = false,
    @SerializedName("is_driver") val isDriver: Boolean = false,
    @SerializedName("is_treasurer") val isTreasurer: Boolean = false,
    @SerializedName("can_manage_volunteers") val canManageVolunteers: Boolean = false,
    @SerializedName("can_edit_profile") val canEditProfile: Boolean = false,
)
