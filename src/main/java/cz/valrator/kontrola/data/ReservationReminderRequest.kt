/*
 * Carries the options sendReservationReminder builds for one ride; scheduledAt defaults to null
 * and messageChannel to "sms".
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class ReservationReminderRequest(
    @b_2("ride_id") val rideId: Long,
    @b_2("send_email") val sendEmail: Boolean,
    @b_2("send_sms") val sendSms: Boolean,
    @b_2("request_token") val requestToken: String,
    @b_2("scheduled_at") val scheduledAt: String? = null,
    @b_2("message_channel") val messageChannel: String = "sms",
)
