/*
 * Gson request body sending a user id as user_id, plus an enabled flag.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class GalleryModeratorPermissionRequest(
    @SerializedName("user_id") val userId: Long,
    val enabled: Boolean,
)
