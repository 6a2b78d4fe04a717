/*
 * Carries one action on a queue entry, which the entry id and request token identify; hours,
 * notification flags and message fields are optional.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class CapacityQueueActionRequest(
    val action: String,
    @b_2("entry_id") val entryId: String,
    @b_2("request_token") val requestToken: String,
    val hours: Int? = null,
    @b_2("notify_email") val notifyEmail: Boolean? = null,
    @b_2("notify_sms") val notifySms: Boolean? = null,
    val subject: String? = null,
    @b_2("body_text") val bodyText: String? = null,
    @b_2("message_channel") val messageChannel: String? = "sms"
)
