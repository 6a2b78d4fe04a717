/*
 * Holds permission flags for the moderation view; moderator management defaults to false.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class GalleryModerationPermissionsDto(
    @SerializedName("can_manage_moderators")
    val canManageModerators: Boolean = false,
)
