/*
 * Builds the create-promotion request body; unless passed, audience basis is subscriber and
 * message channel is sms, serialized under snake_case keys.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class EventPromotionCreateRequest(
    val scope: String,
    @SerializedName("send_email") val sendEmail: Boolean,
    @SerializedName("send_sms") val sendSms: Boolean,
    @SerializedName("sms_text") val smsText: String,
    @SerializedName("audience_basis") val audienceBasis: String = "subscriber",
    @SerializedName("message_channel") val messageChannel: String = "sms",
)
