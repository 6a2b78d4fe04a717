/*
 * Gson serialises this as the request body for sending a paid message, with field names renamed to
 * snake_case keys.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

/**
 * The ride may be null, and messageChannel is "sms" unless the caller passes another value.
 */
data class PaidMessageRequest(
    val ride: Long?,
    @SerializedName("send_email") val sendEmail: Boolean,
    @SerializedName("send_sms") val sendSms: Boolean,
    val subject: String,
    val message: String,
    @SerializedName("sms_text") val smsText: String,
    @SerializedName("confirm_send") val confirmSend: Boolean,
    @SerializedName("request_token") val requestToken: String,
    @SerializedName("message_channel") val messageChannel: String? = "sms",
)
