/*
 * User record; Gson maps the JSON keys display_name, is_active and is_superuser onto camelCase
 * properties, and the other fields by name.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class GalleryModeratorUserDto(
    val id: Long,
    val username: String,
    @SerializedName("display_name") val displayName: String,
    val email: String,
    @SerializedName("is_active") val isActive: Boolean,
    @SerializedName("is_superuser") val isSuperuser: Boolean,
)
