/*
 * Gson-mapped mail message detail paired with default values for composing a reply.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class MailMessageDetailDto(
    val message: SystemMailboxMessageDto,
    @SerializedName("reply_defaults") val replyDefaults: MailComposeDefaultsDto,
)
