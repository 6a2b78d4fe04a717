/*
 * Saves an event form through CreationRemote, optionally uploading a poster image, and maps the
 * server's answer onto Compose state. save first resets the loading, error, message and
 * pricing-issue state. It then builds one request from the form's stored values plus the create
 * and crew requests. A completed form hands the resulting event id to onCompleted. An unconfirmed
 * save shows pricing issues and an error. A confirmed save stores the returned form, then flags
 * completion, shows a draft message, calls onDraftSaved, or asks for missing data. loading is
 * reset on every exit path, including early returns.
 */
package app.ui2

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.data.CreationEventFormDto
import cz.valrator.kontrola.data.CreationEventFormRequest
import cz.valrator.kontrola.data.CreationRemote
import cz.valrator.kontrola.data.EventWizardCrewRequest
import cz.valrator.kontrola.data.ManagedEventCreateRequest
import cz.valrator.kontrola.data.WizardPricingSaveIssueDto
import cz.valrator.kontrola.data.creationImageUpload
import java.util.concurrent.CancellationException

internal class EventFormSaver(
    private val posterUri: Uri?,
    private val context: Context,
    private val draft: Boolean,
    private val fromWizard: Boolean,
    private val remote: CreationRemote,
    private val eventId: String,
    private val form: CreationEventFormDto,
    private val createRequest: ManagedEventCreateRequest,
    private val crewRequest: EventWizardCrewRequest,
    private val onCompleted: (String) -> Unit,
    private val onDraftSaved: () -> Unit,
    private val loading: MutableState<Boolean>,
    private val error: MutableState<String?>,
    private val message: MutableState<String?>,
    private val pricingIssues: MutableState<List<WizardPricingSaveIssueDto>>,
    private val savedForm: MutableState<CreationEventFormDto?>,
    private val completed: MutableState<Boolean>
) {
    suspend fun save() {
        loading.value = true
        error.value = null
        message.value = null
        pricingIssues.value = emptyList()
        try {
            // An upload is built only when posterUri is non-null, under the key "poster". Because
            // this runs inside the try, a failing image read ends up as an error message.
            val uploads = posterUri?.let { mapOf("poster" to creationImageUpload(context, it, "poster")) }.orEmpty()
            // Draft saves and wizard saves both send "save_draft". For example, draft=false with
            // fromWizard=true still gives "save_draft", and only a non-draft save outside the
            // wizard sends "wizard_save".
            val action = if (draft || fromWizard) "save_draft" else "wizard_save"
            // Missing form values and a missing draftRevision become empty, and the fourth
            // argument is always false.
            val request = CreationEventFormRequest(
                action,
                buildWizardFormFields(form.values.orEmpty(), createRequest, crewRequest),
                form.draftRevision.orEmpty(),
                false,
                uploads
            )
            val response = remote.saveEventForm(eventId, "saved-event", request)
            val savedEventId = response.form.eventId
            // This is checked before the status, so a completed response with an event id skips
            // the status check and leaves savedForm unchanged.
            if (response.form.completed && savedEventId != null) {
                onCompleted(savedEventId)
                return
            }
            // Either flag fails the save on its own. For example, saved=true with status 409 still
            // fails and shows the conflict text.
            if (!response.form.saved || response.status !in 200..299) {
                pricingIssues.value = response.form.pricingIssues.orEmpty()
                error.value = if (response.status == 409) {
                    "Koncept mezitím někdo změnil. Rozepsané údaje zůstávají zachované."
                } else {
                    "Server uložení nepotvrdil. Rozepsané údaje zůstávají zachované."
                }
                return
            }
            savedForm.value = response.form
            // The branch order matters: fromWizard wins over draft, and onDraftSaved runs only for
            // a non-draft save that came back with no pricing or wizard issues.
            when {
                fromWizard -> completed.value = true
                draft -> message.value = "Rozpracovaná akce byla uložena."
                response.form.pricingIssues.isNullOrEmpty() && response.form.wizardIssues.isNullOrEmpty() -> onDraftSaved()
                else -> error.value = "Koncept je uložený v rozpracovaných. Doplňte uvedené údaje."
            }
        } catch (e: CancellationException) {
            // Cancellation is caught separately so that the general Exception branch does not turn
            // it into an error message.
            throw e
        } catch (e: Exception) {
            error.value = safeMessage(e)
        } finally {
            loading.value = false
        }
    }
}
