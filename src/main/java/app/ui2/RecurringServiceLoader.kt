/*
 * Loads a recurring service and its exception list by owner, service and scope key. On success it
 * fills the caller's states: the service, an editable write request built from it, the exceptions,
 * the service's preview, and a dirty flag reset to false.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.ManagedRecurringExceptionDto
import cz.valrator.kontrola.data.ManagedRecurringPreviewDto
import cz.valrator.kontrola.data.ManagedRecurringServiceDto
import cz.valrator.kontrola.data.ManagedRecurringServiceWriteRequest
import kotlinx.coroutines.CoroutineScope

internal class RecurringServiceLoader(
    private val application: M131Application,
    private val ownerKey: String,
    private val serviceKey: String,
    private val scopeKey: String,
    private val serviceState: MutableState<ManagedRecurringServiceDto?>,
    private val requestState: MutableState<ManagedRecurringServiceWriteRequest?>,
    private val exceptionsState: MutableState<List<ManagedRecurringExceptionDto>>,
    private val previewState: MutableState<ManagedRecurringPreviewDto?>,
    private val dirtyState: MutableState<Boolean>,
    private val errorState: MutableState<String?>,
    private val loadingState: MutableState<Boolean>,
) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Both fetches run inside one runCatching, the service first and then the exceptions. If
        // either one throws, none of the success states are written and errorState gets a message
        // built from the error.
        runCatching {
            val service = application.repository.managedRecurringService(ownerKey, serviceKey, scopeKey)
            val exceptions =
                application.repository.managedRecurringServiceExceptions(ownerKey, serviceKey, scopeKey).results
            service to exceptions
        }.onSuccess { (service, exceptions) ->
            serviceState.value = service
            requestState.value = service.toWriteRequest()
            exceptionsState.value = exceptions
            previewState.value = service.preview
            dirtyState.value = false
        }.onFailure { error ->
            errorState.value = errorMessage("Pravidelný spoj se nepodařilo otevřít.", error)
        }
        // This runs after both the success and failure paths, so loading always ends.
        loadingState.value = false
    }
}
