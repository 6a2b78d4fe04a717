/*
 * Holds the reply to a sent message; none of its four fields has a default.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class MemberSmsResponseDto(
    val ok: Boolean,
    val id: String,
    val status: String,
    @b_2("recipient_name") val recipientName: String,
)
