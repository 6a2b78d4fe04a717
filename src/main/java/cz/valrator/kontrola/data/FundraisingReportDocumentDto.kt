/*
 * Holds one report document decoded by Gson, with its label, public flag, link and creation time.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class FundraisingReportDocumentDto(
    val id: String,
    val label: String,
    @SerializedName("is_public") val isPublic: Boolean,
    val url: String,
    @SerializedName("created_at") val createdAt: String,
)
