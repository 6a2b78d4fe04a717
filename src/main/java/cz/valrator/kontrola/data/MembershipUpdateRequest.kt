/*
 * Gson body for a partial membership update. Every flag is nullable and defaults to null, so a
 * caller sets only the roles or permissions it changes, and Gson's default settings leave null
 * fields out of the JSON.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class MembershipUpdateRequest(
    @SerializedName("is_manager") val isManager: Boolean? = null,
    @SerializedName("is_dispatcher") val isDispatcher: Boolean? = null,
    @SerializedName("is_inspector") val isInspector: Boolean? = null,
    @SerializedName("is_driver") val isDriver: Boolean? = null,
    @SerializedName("is_treasurer") val isTreasurer: Boolean? = null,
    @SerializedName("can_manage_volunteers") val canManageVolunteers: Boolean? = null,
    @SerializedName("can_edit_profile") val canEditProfile: Boolean? = null,
    @SerializedName("show_in_public_profile") val showInPublicProfile: Boolean? = null,
    @SerializedName("is_active") val isActive: Boolean? = null
)
