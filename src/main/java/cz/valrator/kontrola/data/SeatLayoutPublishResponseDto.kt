/*
 * Publish reply with a message, a revision number and a revision id read from revision_id.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class SeatLayoutPublishResponseDto(
    val message: String,
    @SerializedName("revision_id") val revisionId: String,
    val revision: Int,
)
