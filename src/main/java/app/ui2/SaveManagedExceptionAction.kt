/*
 * Saves a date exception of a managed recurring service. It creates the exception when the editor
 * has no id and updates it otherwise. On success it merges the saved record into the shown list
 * and copies that list into the service. It also clears the pending request, sets a confirmation
 * and runs onSuccess. On failure it only sets an error message, and then the saving flag is reset.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.ManagedRecurringExceptionDto
import cz.valrator.kontrola.data.ManagedRecurringExceptionWriteRequest
import cz.valrator.kontrola.data.ManagedRecurringServiceDto
import kotlinx.coroutines.CoroutineScope

internal class SaveManagedExceptionAction(
    private val id: RecurringExceptionEditor,

    private val application: M131Application,
    private val organizationId: String,
    private val sourceId: String,
    private val dto: ManagedRecurringServiceDto,
    private val request: ManagedRecurringExceptionWriteRequest,
    private val onSuccess: () -> Unit,
    private val exceptions: MutableState<List<ManagedRecurringExceptionDto>>,
    private val serviceState: MutableState<ManagedRecurringServiceDto?>,
    private val pendingRequest: MutableState<ManagedRecurringExceptionWriteRequest?>,
    private val message: MutableState<String?>,
    private val errorMessage: MutableState<String?>,
    private val isSaving: MutableState<Boolean>
) {
    suspend operator fun invoke(
        scope: CoroutineScope
    ) {
        runCatching {
            // A null editor id means a new record; otherwise that id names the exception to
            // update.
            if (id.id == null) application.repository.createManagedRecurringServiceException(
                organizationId,
                sourceId,
                dto.id,
                request
            )
            else application.repository.updateManagedRecurringServiceException(
                organizationId,
                sourceId,
                dto.id,
                id.id,
                request
            )
        }.onSuccess { saved ->
            exceptions.value = (exceptions.value.filterNot { it.id == saved.id } + saved)
                .sortedWith(compareBy({ it.serviceDate }, { it.dstFold }))
            // The saved record replaces any entry with the same id, and the list is sorted by
            // serviceDate and then dstFold. For example, a record saved for an earlier date lands
            // ahead of later ones. The service keeps its null value if none is loaded.
            serviceState.value = serviceState.value?.copy(dateExceptions = exceptions.value)
            pendingRequest.value = null
            message.value = "Kalendářní výjimka je uložená."
            onSuccess()
        }.onFailure {
            errorMessage.value = wrapError("Výjimku se nepodařilo uložit.", it)
        }
        // This runs after the success and failure branches, so the save control is released
        // whichever branch ran.
        isSaving.value = false
    }
}
