/*
 * Carries an action plus optional parameters; Gson drops null fields by default, so only set
 * options are sent, while messageChannel always goes out, defaulting to "sms".
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class PlatformActionRequest(
    val action: String,
    val text: String? = null,
    @SerializedName("confirm_delete") val confirmDelete: Boolean? = null,
    @SerializedName("message_id") val messageId: String? = null,
    @SerializedName("message_channel") val messageChannel: String = "sms",
    @SerializedName("v3_url") val voiceGatewayUrl: String? = null,
    @SerializedName("voice_key") val voiceKey: String? = null,
)
