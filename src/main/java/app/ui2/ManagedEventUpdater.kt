/*
 * Saves an edited managed event through the repository, using the organization id, the event id
 * and the draft's slug. On success, the returned event replaces the list entry with the same id,
 * the selection is cleared, the server message is shown and the saved counter is incremented.
 * Other failures store a wrapped error message.
 */
package app.ui2

import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.ManagedEventDto
import cz.valrator.kontrola.data.ManagedEventUpdateRequest
import cz.valrator.kontrola.data.OrganizationEntity
import androidx.compose.runtime.MutableState
import kotlin.coroutines.cancellation.CancellationException

internal class ManagedEventUpdater(
    private val application: M131Application,
    private val organization: OrganizationEntity,
    private val event: ManagedEventDto,
    private val eventDraft: OrganizationPanelData,
    private val request: ManagedEventUpdateRequest,
    private val eventsState: MutableState<List<ManagedEventDto>>,
    private val selectedEventState: MutableState<ManagedEventDto?>,
    private val messageState: MutableState<String?>,
    private val onSavedCallback: MutableState<Int>,
    private val errorState: MutableState<String?>,
    private val savingState: MutableState<Boolean>
) {
    suspend operator fun invoke() {
        runCatching {
            application.repository.updateManagedEvent(
                organization.id, event.id, eventDraft.slug, request
            )
        }.onSuccess { report ->
            eventsState.value = eventsState.value.map { current ->
                if (current.id == report.event.id) report.event else current
            }
            selectedEventState.value = null
            messageState.value = report.message
            ManagedEventComposables.incrementCounter(onSavedCallback)
        }.onFailure { failure ->
            if (failure is CancellationException) {
                // Rethrowing skips the reset at the end, so the saving flag is cleared here before
                // cancellation propagates.
                savingState.value = false
                throw failure
            }
            errorState.value = ManagedEventComposables.wrapError("Akci se nepodařilo uložit.", failure)
        }
        // Reached after success or an ordinary failure, so saving ends in both cases.
        savingState.value = false
    }
}
