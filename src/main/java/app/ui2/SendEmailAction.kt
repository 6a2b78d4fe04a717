/*
 * Sends one drafted email and maps the result onto the draft's status and note. A draft that is
 * already submitted reuses its stored subject value. Otherwise sender.send() supplies the value,
 * which must contain visible text along with a non-blank subject. submit turns the value into a
 * message, sent by key or in full. Server states fold into accepted, failed or unknown. Exceptions
 * either reset the draft as rejected input or leave it for a retry.
 */
package app.ui2

import app.moderation.internal.JsonParser
import kotlinx.coroutines.CancellationException
import retrofit2.HttpException

internal class SendEmailAction(
    private val state: MessageDraft,
    private val sender: EmailSender,
    private val isResend: Boolean,
    private val subjectSender: suspend (String) -> ManualMailOutcome,
    private val bodySender: suspend (EmailMessage) -> ManualMailOutcome,
    private val onAccepted: () -> Unit,
    private val onFailed: () -> Unit,
) {
    suspend fun run(): Unit {
        var status = "failed"
        val idleStatus = "idle"
        val submittedSubject = state.submittedSubject
        try {
            val value: String;
            if (state.isSubmitted()) {
                value = submittedSubject.value!!
            } else {
                value = sender.send()
            }
            // Only fresh drafts are validated. A submitted draft skips the check.
            if (!state.isSubmitted() && (state.getSubject().isBlank() || !app.ui2.hasVisibleText(value))) {
                state.setNote("Vyplňte předmět a text emailu.")
                state.setStatus("idle")
                return
            }
            val message: EmailMessage = state.submit(value)
            val result: ManualMailOutcome;
            // A resend while the status is still "sending" passes only the request key. Every
            // other case sends the whole message.
            if (state.getStatus() == "sending" && isResend) {
                result = subjectSender(message.requestKey)
            } else {
                result = bodySender(message)
            }
            val resultState = result.state
            // For example, "sent" and "smtp_accepted" both become "accepted". Any unlisted state
            // becomes "unknown".
            status = when (resultState) {
                "accepted" -> "accepted"
                "failed" -> "failed"
                "sent" -> "accepted"
                "smtp_accepted" -> "accepted"
                else -> "unknown"
            }
            state.setStatus(status)
            state.setNote(result.detail)
            if (state.getStatus() == "unknown") {
                state.setNote("${state.note.value} Výsledek není jistý; zpráva se znovu neodesílá.")
            }
            if (state.getStatus() == "accepted") {
                onAccepted()
            }
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e2: Exception) {
            // On a resend, errors skip rejection handling and fall through to the retry/idle
            // branch.
            if (!isResend) {
                val isApiError = e2 is UserMessageException
                // A 400 response counts as rejected input only when every error key names a form field
                val isBadRequest =
                    !isApiError && e2 is retrofit2.HttpException && e2.code() == 400 && runCatching {
                        val allowedKeys = setOf(
                            "request_key",
                            "subject",
                            "body_html",
                            "body_text",
                            "detail",
                            "non_field_errors",
                        )
                        val body = e2.response()?.errorBody()?.string()
                        val keys = JsonParser.parseString(body).asJsonObject.keySet()
                        // A missing or non-JSON body throws inside runCatching and yields false.
                        // So does an empty key set. For example, {"subject": …} qualifies, but
                        // {"subject": …, "code": …} does not.
                        keys.isNotEmpty() && keys.all { it in allowedKeys }
                    }.getOrDefault(false)
                if (isApiError || isBadRequest) {
                    state.submittedBody.value = null
                    submittedSubject.value = null
                    state.setStatus("idle")
                    // Guarded so that a throwing callback still lets the note be set.
                    runCatching { onFailed() }
                    state.setNote(
                        if (isApiError) e2.message ?: "" else "Email nebyl odeslán. Opravte předmět nebo text zprávy."
                    )
                    return
                }
            }
            // A submitted draft keeps "retry" so the same submission is reused. Otherwise the
            // draft returns to idle.
            state.setStatus(if (state.isSubmitted()) "retry" else idleStatus)
            state.setNote(if (state.isSubmitted()) "Spojení se přerušilo. Další kontrola použije stejné zadání a ochranu před dvojím odesláním." else "Editor se nepodařilo načíst. Zkuste to znovu.")
        }
    }
}
