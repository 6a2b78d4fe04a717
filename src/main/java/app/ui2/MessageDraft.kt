/*
 * Holds a message draft's editable fields as Compose state and freezes its first submission.
 * submit copies the trimmed current subject and the given content into the submitted fields once;
 * later calls ignore new content and rebuild the same EmailMessage, keyed by requestKey.
 */
package app.ui2

import androidx.compose.runtime.mutableStateOf
import java.util.UUID

class MessageDraft(val target: String, initialSubject: String, val requestKey: String) {
    /**
     * Without a key, a random UUID string is generated, so each draft made this way gets its own
     * requestKey.
     */
    constructor(target: String, initialSubject: String) : this(target, initialSubject, UUID.randomUUID().toString())

    internal val subject = mutableStateOf(initialSubject)
    private val body = mutableStateOf("")
    internal val submittedSubject = mutableStateOf<String?>(null)
    internal val submittedBody = mutableStateOf<String?>(null)
    private val status = mutableStateOf("idle")
    internal val note = mutableStateOf("")
    private val sending = mutableStateOf(false)

    /** Submit the draft; the first submission is kept and returned on later calls. */
    fun submit(content: String): EmailMessage {
        // Example: submit("a") and then submit("b") both return body "a".
        if (submittedSubject.value == null) {
            submittedSubject.value = getSubject().trim()
            submittedBody.value = content
            setBody(content)
        }
        // Both values are set together in the branch above, so neither is null at this point.
        val checkedSubject = submittedSubject.value!!
        val submittedBodyText = submittedBody.value!!
        return EmailMessage(requestKey, checkedSubject, submittedBodyText)
    }

    fun isSubmitted(): Boolean = submittedSubject.value != null

    fun getStatus(): String = status.value

    fun getSubject(): String = subject.value

    fun setBody(body: String) {
        this.body.value = body
    }

    fun setNote(note: String) {
        this.note.value = note
    }

    fun setStatus(status: String) {
        this.status.value = status
    }
}
