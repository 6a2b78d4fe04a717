/*
 * Gson maps the options for writing a paid message: a subject, the rides and, optionally, the
 * message channels.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class PaidMessageOptionsDto(
    val subject: String,
    val rides: List<PaidMessageRideDto>,
    @SerializedName("message_channels") val messageChannels: List<MessageChannelOptionDto>? = null,
)
