/*
 * Loads a page of saved drafts for an event into Compose state, clearing the old error and result
 * first and storing either the page or an error message.
 */
package app.ui2

import androidx.compose.runtime.IntState
import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.SavedEventDraftPageDto
import java.util.concurrent.CancellationException

suspend fun loadSavedDrafts(application: M131Application, eventId: String, loadingState: MutableState<Boolean>, errorState: MutableState<String?>, resultState: MutableState<SavedEventDraftPageDto?>, pageNumberSource: IntState) {
    try {
        loadingState.value = true
        errorState.value = null
        resultState.value = null
        try {
            val repository = application.repository.creation
            resultState.value = repository.savedEventDrafts(eventId, pageNumberSource.intValue)
        } catch (cancellationException: CancellationException) {
            // Rethrown so cancellation ends the coroutine instead of becoming an error message;
            // the finally block still resets the loading flag.
            throw cancellationException
        } catch (throwable: Exception) {
            errorState.value = errorMessage(throwable)
        }
    } finally {
        loadingState.value = false
    }
}
