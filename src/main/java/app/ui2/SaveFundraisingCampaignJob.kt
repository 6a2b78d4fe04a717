/*
 * Saves a fundraising campaign draft together with its optional image and PDF attachments, and
 * then starts the submit step. run() calls save(), which reads each attachment's bytes on the IO
 * dispatcher and passes them to the repository with their MIME types. A successful save clears
 * errorState, shows a confirmation message and hands over to launchSubmit. A failed save writes a
 * message to errorMessageState. In both cases busyState is cleared at the end.
 */
package app.ui2

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.FundraisingCampaignDto
import cz.valrator.kontrola.data.FundraisingCampaignSaveRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SaveFundraisingCampaignJob(
    private val imageUri: Uri?,
    private val pdfUri: Uri?,
    private val application: M131Application,
    private val title: String,
    private val initialDraft: FundraisingDraft,
    private val saveRequest: FundraisingCampaignSaveRequest,
    private val context: Context,
    private val errorState: MutableState<String?>,
    private val messageState: MutableState<String?>,
    private val formKey: String,
    private val scope: CoroutineScope,
    private val loadingState: MutableState<Boolean>,
    private val errorMessageState: MutableState<String?>,
    private val formTag: String,
    private val navigationState: MutableState<String?>,
    private val refreshState: MutableState<Int>,
    private val campaignKey: String,
    private val busyState: MutableState<Boolean>,
) {
    suspend fun run() {
        runCatching {
            save()
        }.onSuccess {
            errorState.value = null
            messageState.value = "Koncept sbírky byl uložen."
            // The submit is started only after the draft has been stored; its progress and errors
            // are reported through the loading, error and navigation states passed here.
            launchSubmit(
                application = application,
                submitKey = formKey,
                formTag = formTag,
                campaignKey = campaignKey,
                scope = scope,
                loadingState = loadingState,
                errorMessageState = errorMessageState,
                errorState = errorState,
                navigationState = navigationState,
                refreshState = refreshState,
            )
        }.onFailure {
            // The fixed Czech text is combined with the throwable by errorMessage; errorState is
            // left unchanged on this path.
            errorMessageState.value = errorMessage("Koncept sbírky se nepodařilo uložit.", it)
        }
        // Placed after both callbacks, so the busy flag is cleared whether the save succeeded or
        // failed.
        busyState.value = false
    }

    private suspend fun save(): FundraisingCampaignDto {
        // Reading happens only when a URI was chosen; without one the bytes stay null and the file
        // is not read.
        val imageBytes = imageUri?.let { withContext(Dispatchers.IO) { readImageBytes(context, it) } }
        val pdfBytes = pdfUri?.let { withContext(Dispatchers.IO) { readPdfBytes(context, it) } }
        // A null campaign id means the draft has not been saved before. When the content resolver
        // reports no type, or no URI was chosen, the MIME type falls back to "image/jpeg" or
        // "application/pdf".
        return application.repository.saveFundraisingCampaign(
            title,
            initialDraft.campaign?.id,
            saveRequest,
            imageBytes,
            imageUri?.let(context.contentResolver::getType) ?: "image/jpeg",
            pdfBytes,
            pdfUri?.let(context.contentResolver::getType) ?: "application/pdf",
        )
    }
}
