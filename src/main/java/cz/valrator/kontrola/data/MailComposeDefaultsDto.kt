/*
 * Gson-mapped defaults for composing mail: recipient, subject, send permission, optional reply
 * target.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class MailComposeDefaultsDto(
    val recipient: String, val subject: String,
    @SerializedName("can_send") val canSend: Boolean,
    @SerializedName("reply_to_message_id") val replyToMessageId: String? = null,
)
