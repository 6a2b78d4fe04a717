/*
 * Describes one reminder batch for a ride, read by Gson from snake_case JSON keys, with its
 * status, chosen channels, per-channel recipient and delivery counters, failures, skipped contacts
 * and editing state.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

/**
 * When built in Kotlin with these omitted, scheduledAt and errorSummary are null, editVersion is
 * 1, canEdit is false and messageChannel is sms.
 */
data class ReservationReminderBatchDto(
    val id: String,
    @SerializedName("ride_id") val rideId: Long,
    val status: String,
    @SerializedName("status_label") val statusLabel: String,
    @SerializedName("send_email") val sendEmail: Boolean,
    @SerializedName("send_sms") val sendSms: Boolean,
    @SerializedName("email_recipient_count") val emailRecipientCount: Int,
    @SerializedName("sms_recipient_count") val smsRecipientCount: Int,
    @SerializedName("email_sent_count") val emailSentCount: Int,
    @SerializedName("sms_queued_count") val smsQueuedCount: Int,
    @SerializedName("failed_count") val failedCount: Int,
    @SerializedName("skipped_contact_count") val skippedContactCount: Int,
    @SerializedName("created_at") val createdAt: String,
    @SerializedName("scheduled_at") val scheduledAt: String? = null,
    @SerializedName("edit_version") val editVersion: Int = 1,
    @SerializedName("can_edit") val canEdit: Boolean = false,
    @SerializedName("error_summary") val errorSummary: String? = null,
    @SerializedName("message_channel") val messageChannel: String? = "sms",
)
