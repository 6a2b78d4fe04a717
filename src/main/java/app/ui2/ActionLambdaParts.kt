package app.ui2

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import android.net.Uri
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.CreativeStudioRepository
import cz.valrator.kontrola.data.StudioPrintDocumentDto
import cz.valrator.kontrola.data.TicketWorkshopTemplateDto
import java.io.File
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// The tasks and names that ActionLambda's branches call, written from those calls.

/** Kind 0's form reload: the event form of the bundle's node, asked for again. */
class ReloadRequest(val bundleId: String, val nodeId: String, val message: String?)

fun ApiClient.submit(request: ReloadRequest) = launchUpdate { it.requestEventForm(request.bundleId, request.nodeId, true) }

/** Kind 0's reset: the creation form's store and its state, set back to an empty form. */
typealias DraftStore = CreationFormViewModel
typealias DraftUiState = CreationEventFormState

val CreationFormViewModel.uiState get() = state

/** Kind 1: opens the studio's print document [documentId] into [document]; a failure goes to [error]. */
class CreativeStudioTask(
    private val repository: CreativeStudioRepository, private val documentId: String, private val document: MutableState<Any?>,
    private val error: MutableState<Any?>, private val loading: MutableState<Any?>,
) {
    suspend fun run() {
        loading.value = true
        runCatching { repository.printDocument(documentId) }
            .onSuccess { document.value = it }
            .onFailure { error.value = failureMessage("Tiskovinu se nepodařilo otevřít.", it) }
        loading.value = false
    }
}

/** Kind 6: fetches the poster image at [url] into the app's cache and shows it as [posterUri]. */
class PosterUrlTask(
    private val application: M131Application, private val url: String, private val message: MutableState<Any?>,
    private val posterUri: MutableState<Any?>, private val loading: MutableState<Any?>,
) {
    suspend fun run() {
        runCatching {
            withContext(Dispatchers.IO) {
                val file = File(application.cacheDir, "poster-url")
                URL(url).openStream().use { input -> file.outputStream().use { input.copyTo(it) } }
                Uri.fromFile(file)
            }
        }.onSuccess { posterUri.value = it; message.value = null }
            .onFailure { message.value = failureMessage("Plakát z adresy se nepodařilo načíst.", it) }
        loading.value = false
    }
}

/** Kind 11: the template's image that [image] loads (its first page) into [result]. */
class TicketWorkshopTemplateTask(
    private val image: Function3<*, *, *, *>, private val template: TicketWorkshopTemplateDto, private val result: MutableState<Any?>,
    private val error: MutableState<Any?>, private val loading: MutableState<Any?>,
) {
    @Suppress("UNCHECKED_CAST")
    suspend fun run() {
        runCatching { (image as suspend (TicketWorkshopTemplateDto, Int) -> Any?)(template, 1) }
            .onSuccess { result.value = it }
            .onFailure { error.value = failureMessage("Náhled šablony se nepodařilo načíst.", it) }
        loading.value = false
    }
}

/** Kind 13's request: whatever sends it, given the application. */
fun interface RequestDraft {
    suspend fun send(application: M131Application)
}

/** Kind 13: sends the draft, then [onDone]; a failure goes to [error]. */
class RequestDraftTask(
    private val draft: RequestDraft, private val application: M131Application, private val onDone: () -> Unit,
    private val error: MutableState<Any?>, private val loading: MutableState<Any?>,
) {
    suspend fun run() {
        runCatching { draft.send(application) }
            .onSuccess { onDone() }
            .onFailure { error.value = failureMessage("Žádost se nepodařilo odeslat.", it) }
        loading.value = false
    }
}

/** Kind 17: the choices that depend on the one just made are cleared. */
fun resetDependentStates(vararg states: MutableState<Any?>) = states.forEach { it.value = null }

/** Kind 19: runs [runner] in [scope] while [busy], then shows [successText] (or the error) and bumps [refresh]. */
fun runWithStatus(
    scope: CoroutineScope, busy: MutableState<Any?>, message: MutableState<Any?>, error: MutableState<Any?>,
    refresh: MutableIntState, successText: String, runner: suspend () -> Unit,
) {
    busy.value = true
    message.value = null
    error.value = null
    scope.launch {
        runCatching { runner() }
            .onSuccess { message.value = successText; refresh.intValue += 1 }
            .onFailure { error.value = failureMessage("Akci se nepodařilo dokončit.", it) }
        busy.value = false
    }
}
