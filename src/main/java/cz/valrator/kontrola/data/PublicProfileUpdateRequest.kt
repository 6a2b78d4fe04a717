/*
 * Profile edit body with only a display name and phone, the former keyed display_name.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class PublicProfileUpdateRequest(
    @SerializedName("display_name")
    val displayName: String,
    val phone: String,
)
