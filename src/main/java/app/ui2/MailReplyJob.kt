/*
 * Sends a reply to one mailbox message and wraps the returned state and detail in an outcome for
 * the caller.
 */
package app.ui2

import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.MailMessageDetailDto
import cz.valrator.kontrola.data.ManualMailSendRequest

private suspend fun runMailReply(viewModel: EmailDraftCache, app: M131Application, message: MailMessageDetailDto, payload: ManualMailPayload): ManualMailOutcome {
    // The flush happens before the reply request, so it still takes effect if that request throws.
    viewModel.flushToPreferences()
    val response = app.repository.replyMailboxMessage(
        message.message.id,
        ManualMailSendRequest(payload.requestKey, payload.subject, payload.bodyHtml),
    )
    return ManualMailOutcome(response.state, response.detail)
}
