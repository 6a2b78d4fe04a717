/*
 * Sends one AI drafting request for a wizard field, polls the job until it leaves a pending
 * status, and writes the outcome into shared Compose state. invoke only forwards to run, so the
 * object can be launched as a coroutine block. The chat log in chatMessages keeps at most six
 * entries, each cut to 1000 characters. The draft is replaced only if the editor still holds
 * promptText; otherwise the result waits in pendingDraft.
 */
package app.ui2

import android.text.Html
import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.EventWizardTextRequest
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import java.util.UUID

internal class AiDraftJob(
    private val application: M131Application,
    private val societyId: String,
    private val wizardType: String,
    private val userText: String,
    private val promptText: String,
    private val requestedBy: String,
    private val extraFields: Map<String, String>,
    private val chatMessages: MutableState<ArrayList<String>>,
    private val statusText: MutableState<String?>,
    private val draftText: MutableState<String?>,
    private val previousDraft: MutableState<String?>,
    private val pendingDraft: MutableState<String?>,
    private val isLoading: MutableState<Boolean>,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** Launched as a coroutine step (SubmitAction's AI text branch). */
    override suspend fun invoke(p1: kotlinx.coroutines.CoroutineScope) = run()

    suspend fun run() {
        // runCatching also catches CancellationException, so the failure branch must rethrow it
        // for cancellation to reach the coroutine.
        runCatching {
            val repository = application.repository
            // The history sent is the last six entries from before this request, because the
            // user's message is appended only afterwards.
            val accepted = repository.eventWizardText(
                societyId,
                EventWizardTextRequest(
                    clientToken = UUID.randomUUID().toString(),
                    field = wizardType,
                    prompt = userText,
                    text = promptText,
                    title = requestedBy,
                    history = chatMessages.value.takeLast(6),
                    context = extraFields,
                ),
            )
            chatMessages.value = ArrayList((chatMessages.value + "Vy: $userText".take(1000)).takeLast(6))
            var job = accepted
            var attempts = 0
            // At most 160 polls 1.5 s apart, about four minutes in all; a job still pending after
            // that is handled as a success, and its detail is shown.
            while (job.status in listOf("queued", "running", "prepared") && attempts < 160) {
                attempts += 1
                delay(1500)
                job = repository.eventWizardTextResult(societyId, job.id)
            }
            job
        }.onSuccess { job ->
            statusText.value = job.detail
            job.html?.let { html ->
                chatMessages.value = ArrayList((chatMessages.value + "AI: ${Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT)}".take(1000)).takeLast(6))
                // If the user edited the draft while waiting, it no longer equals promptText and
                // is left untouched.
                if (draftText.value == promptText) {
                    previousDraft.value = draftText.value
                    draftText.value = html
                    pendingDraft.value = null
                } else {
                    pendingDraft.value = html
                    statusText.value = "Mezitím jste text upravili. Návrh můžete vložit tlačítkem."
                }
            }
        }.onFailure { error ->
            if (error is CancellationException) {
                isLoading.value = false
                throw error
            }
            statusText.value = (error as? Exception ?: Exception(error)).extractErrorMessage("AI návrh se nepodařilo připravit.", null)
        }
        isLoading.value = false
    }
}
