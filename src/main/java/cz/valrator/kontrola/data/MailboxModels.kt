/*
 * Validates reply fields, then builds the reply request addressed to the conversation's default
 * recipient.
 */
package cz.valrator.kontrola.data

/**
 * Returns the first failing check's message, or null; a 241-character subject with a blank body
 * reports the subject limit.
 */
fun systemMailboxReplyError(recipient: String, subject: String, body: String): String? = when {
    recipient.isBlank() || '@' !in recipient -> "Vyplňte platnou e-mailovou adresu."
    subject.isBlank() -> "Vyplňte předmět."
    subject.length > 240 -> "Předmět může mít nejvýše 240 znaků."
    body.isBlank() -> "Napište odpověď."
    body.length > 200000 -> "Odpověď může mít nejvýše 200 000 znaků."
    else -> null
}

fun systemMailboxReplyRequest(
    detail: SystemMailboxConversationDetailDto,
    subject: String,
    body: String,
): SystemMailboxReplyRequest = SystemMailboxReplyRequest(
    recipient = detail.replyDefaults.recipient,
    subject = subject,
    body = body,
)
