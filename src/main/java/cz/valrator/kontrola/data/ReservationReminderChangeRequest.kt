/*
 * Request to change one reminder batch, written by Gson under snake_case keys; when omitted,
 * scheduledAt is null, email is on, sms is off and messageChannel is sms.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class ReservationReminderChangeRequest(
    @SerializedName("batch_id") val batchId: String,
    val action: String,
    @SerializedName("edit_version") val editVersion: Int,
    @SerializedName("scheduled_at") val scheduledAt: String? = null,
    @SerializedName("send_email") val sendEmail: Boolean = true,
    @SerializedName("send_sms") val sendSms: Boolean = false,
    @SerializedName("message_channel") val messageChannel: String = "sms",
)
