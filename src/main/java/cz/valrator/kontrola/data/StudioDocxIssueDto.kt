/*
 * Describes one issue by status, optional object id and message text.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class StudioDocxIssueDto(
    val status: String,
    @SerializedName("object_id") val objectId: String? = null,
    val message: String,
)
