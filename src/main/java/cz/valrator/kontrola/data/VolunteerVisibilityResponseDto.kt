/*
 * Response DTO; Gson maps message_id and attachment_id, both nullable and null by default, plus
 * hidden.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class VolunteerVisibilityResponseDto(
    @SerializedName("message_id")
    val messageId: String? = null,
    @SerializedName("attachment_id")
    val attachmentId: Long? = null,
    val hidden: Boolean,
)
