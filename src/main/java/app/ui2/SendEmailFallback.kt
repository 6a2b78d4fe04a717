/*
 * Wraps an action callback around a message draft. Modes 0 and 1 skip the delegate while the
 * draft's status is "sending". Any other mode, including the default 2, runs the delegate and
 * turns an exception into a fixed note on the draft instead of rethrowing it.
 */
package app.ui2

import app.ui.ActionCallback

class SendEmailFallback(
    private val emailSender: MessageDraft,
    private val delegate: ActionCallback,
    private val mode: Int = 2,
) : ActionCallback {
    override fun invoke() {
        when (mode) {
            0 -> {
                // A null status or any other string still lets the delegate run.
                if (emailSender.getStatus() != "sending") {
                    delegate.invoke()
                }
            }
            1 -> {
                if (emailSender.getStatus() != "sending") {
                    delegate.invoke()
                }
            }
            else -> {
                try {
                    delegate.invoke()
                } catch (err: Exception) {
                    val draft = emailSender
                    val fallback = "Nový email se nepodařilo bezpečně připravit. Původní požadavek zůstává zachovaný."
                    draft.setNote(fallback)
                }
            }
        }
    }
}
