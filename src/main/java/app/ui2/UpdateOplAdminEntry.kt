/*
 * Sends the edited fields of an entry to the repository. On success it stores the returned detail,
 * ends saving, sets a confirmation and bumps the refresh counter. On failure it sets an error
 * message.
 */
package app.ui2

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.OplAdminDetailDto
import cz.valrator.kontrola.data.OplAdminEntryDto

internal suspend fun updateOplAdminEntry(
    application: M131Application,
    entry: OplAdminEntryDto,
    title: String,
    contact: String,
    categoryId: Long?,
    question: String,
    answer: String,
    note: String,
    pendingState: MutableState<OplAdminDetailDto?>,
    savingState: MutableState<Boolean>,
    feedbackMessage: MutableState<String?>,
    refreshTick: MutableIntState,
    errorMessage: MutableState<String?>,
    loadingState: MutableState<Boolean>
) {
    runCatching {
        application.repository.updateOplAdminEntry(
            entry.id,
            title,
            contact,
            categoryId,
            question,
            answer,
            note
        )
    }.onSuccess { detail ->
        pendingState.value = detail
        // savingState is cleared only on success, and a failure leaves it as it was.
        savingState.value = false
        feedbackMessage.value = "Požadavek byl aktualizován."
        // Raises the counter by one, for example from 3 to 4, so anything reading its value sees a
        // new value.
        refreshTick.setCounter(refreshTick.intValue + 1)
    }.onFailure { error ->
        errorMessage.value = describeError("Požadavek se nepodařilo uložit.", error)
    }
    // Cleared after either outcome, unlike savingState.
    loadingState.value = false
}
