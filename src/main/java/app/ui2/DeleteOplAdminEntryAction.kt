/*
 * Deletes one admin entry through the repository and writes the outcome into Compose state
 * holders. On success it shows the response message, clears both error states and raises the
 * counter by one. On failure it stores a described error.
 */
package app.ui2

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.OplAdminEntryDto

class DeleteOplAdminEntryAction(
    private val application: cz.valrator.kontrola.M131Application,
    private val entry: OplAdminEntryDto,
    private val messageState: MutableState<String?>,
    private val errorState: MutableState<String?>,
    private val deleteErrorState: MutableState<String?>,
    private val countState: MutableIntState,
    private val failureState: MutableState<String?>,
    private val deletingState: MutableState<Boolean>,
) {
    suspend fun run() {
        val result =
            runCatching { application.repository.deleteOplAdminEntry(entry.id) }
        result.onSuccess { response ->
            messageState.value = response.message
            errorState.value = null
            deleteErrorState.value = null
            setCounter(countState, countState.intValue + 1)
        }
        result.onFailure { error -> failureState.value = describeError("Požadavek se nepodařilo odstranit.", error) }
        // runCatching also absorbs cancellation, so the deleting flag is cleared after every
        // outcome.
        deletingState.value = false
    }
}
