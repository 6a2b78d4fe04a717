/*
 * Request body with a consist string; refresh goes out as refresh_consist_snapshot, false by
 * default.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class GalleryConsistUpdateRequest(
    val consist: String,
    @SerializedName("refresh_consist_snapshot") val refresh: Boolean = false
)
