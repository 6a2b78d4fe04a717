/*
 * Deletes one calendar exception of a managed recurring service through the repository and then
 * brings the screen's shared Compose states in line with the result. On success the exception is
 * dropped from the list, the new list is copied into the service, the selection is cleared and a
 * message is set, and only then is onRemoved called. On failure only the error state is written.
 * In both cases the loading flag ends as false.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.ManagedRecurringExceptionDto
import cz.valrator.kontrola.data.ManagedRecurringServiceDto

class DeleteRecurringExceptionCoroutine(
    private val application: M131Application,
    private val reservationId: String,
    private val serviceId: String,
    private val service: ManagedRecurringServiceDto,
    private val exception: ManagedRecurringExceptionDto,
    private val onRemoved: () -> Unit,
    private val exceptionsState: MutableState<List<ManagedRecurringExceptionDto>>,
    private val serviceState: MutableState<ManagedRecurringServiceDto?>,
    private val selectedExceptionState: MutableState<ManagedRecurringExceptionDto?>,
    private val messageState: MutableState<String?>,
    private val errorState: MutableState<String?>,
    private val loadingState: MutableState<Boolean?>
) {
    suspend fun invoke() {
        // runCatching captures any throwable from the delete, including cancellation, so the code
        // below always runs and the loading flag is always reset.
        val result = runCatching {
            application.getRepository().deleteManagedRecurringServiceException(
                reservationId, serviceId, service.id, exception.id
            )
        }
        if (result.isSuccess) {
            val currentExceptions = exceptionsState.value
            val filteredExceptions = mutableListOf<ManagedRecurringExceptionDto>()
            for (item in currentExceptions) {
                // The match is by id, so every list entry carrying the removed id is dropped, even
                // duplicates.
                if (item.id != exception.id) {
                    filteredExceptions.add(item)
                }
            }
            exceptionsState.value = filteredExceptions

            // Only the exception list of the service changes
            serviceState.value = serviceState.value?.copy(
                dateExceptions = exceptionsState.value
            )
            selectedExceptionState.value = null
            messageState.value = "Kalendářní výjimka byla odebrána."

            // Called last, so listeners already see the updated list, service and message.
            onRemoved()
        }
        result.exceptionOrNull()?.let {
            errorState.value = RecurringScheduleComponents.wrapError("Výjimku se nepodařilo odebrat.", it)
        }
        loadingState.value = false
    }
}
