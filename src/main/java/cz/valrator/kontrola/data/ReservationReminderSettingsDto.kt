/*
 * Describes reminder readiness per channel plus batch lists; every field has a default, so absent
 * values become false, empty text, an empty recent list or null.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class ReservationReminderSettingsDto(
    @b_2("email_ready") val emailReady: Boolean = false,
    @b_2("email_subject") val emailSubject: String = "",
    @b_2("sms_ready") val smsReady: Boolean = false,
    @b_2("sms_text") val smsText: String = "",
    @b_2("scheduler_available") val schedulerAvailable: Boolean = false,
    @b_2("scheduled_batches") val scheduledBatches: List<ReservationReminderBatchDto>? = null,
    @b_2("recent_batches") val recentBatches: List<ReservationReminderBatchDto> = emptyList(),
    @b_2("message_channels") val messageChannels: List<MessageChannelOptionDto>? = null,
)
