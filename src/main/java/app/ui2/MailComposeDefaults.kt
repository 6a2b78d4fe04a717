package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.data.MailComposeDefaultsDto

/**
 * Fills the compose form with the server's defaults (SendMailDefaultsEffect, the reply of a mail
 * detail): the recipient and the subject are taken over; a subject of a draft queued for this
 * recipient in [drafts] is kept instead. The body is left as typed. [replyToMessageId] (else the
 * defaults' own) is not shown, the send reads it from the defaults.
 */
fun applyComposeDefaults(
    mailer: Any?,
    drafts: EmailDraftCache,
    to: MutableState<String>,
    subject: MutableState<String>,
    body: MutableState<String>,
    defaults: MailComposeDefaultsDto,
    replyToMessageId: String?,
) {
    to.value = defaults.recipient
    val queued = synchronized(drafts.drafts) { drafts.drafts[defaults.recipient] }
    subject.value = queued?.subject?.takeIf { it.isNotBlank() } ?: defaults.subject
}
