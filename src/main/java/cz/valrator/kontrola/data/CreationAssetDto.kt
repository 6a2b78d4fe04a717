/*
 * One creation asset as read by Gson; the original_name key maps to originalName, and description
 * is nullable.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class CreationAssetDto(
    val id: String,
    val credit: String,
    val description: String?,
    val present: Boolean,
    val size: Long,
    @SerializedName("original_name")
    val originalName: String,
)
