/*
 * Holds one governance invitation as a data class that Gson can fill from JSON, with each
 * snake_case key mapped to its Kotlin property by SerializedName. Timestamps stay plain strings
 * and are not parsed here.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

/**
 * The role flags are independent booleans, so one invitation can grant several roles at once. The
 * id and expiresAt have no default, while acceptedAt and lastSentAt may be null.
 */
data class GovernanceInvitationDto(
    val id: String,
    @SerializedName("recipient_email") val recipientEmail: String = "",
    @SerializedName("welcome_message") val welcomeMessage: String = "",
    @SerializedName("is_manager") val isManager: Boolean = false,
    @SerializedName("is_dispatcher") val isDispatcher: Boolean = false,
    @SerializedName("is_inspector") val isInspector: Boolean = false,
    @SerializedName("is_driver") val isDriver: Boolean = false,
    @SerializedName("is_treasurer") val isTreasurer: Boolean = false,
    @SerializedName("can_manage_volunteers") val canManageVolunteers: Boolean = false,
    @SerializedName("expires_at") val expiresAt: String,
    @SerializedName("accepted_at") val acceptedAt: String? = null,
    @SerializedName("last_sent_at") val lastSentAt: String? = null,
    @SerializedName("send_count") val sendCount: Int = 0,
    @SerializedName("is_usable") val isUsable: Boolean = false,
    val url: String = "",
    val rotated: Boolean = false,
)
