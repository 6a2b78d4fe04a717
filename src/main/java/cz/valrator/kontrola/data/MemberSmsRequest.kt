/*
 * Carries a text message for one membership, with the channel defaulting to "sms".
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class MemberSmsRequest(
    @b_2("membership_id") val membershipId: Long,
    val text: String,
    @b_2("message_channel") val messageChannel: String = "sms",
)
