/*
 * Saves one managed recurring service for a route, either creating it or updating the loaded one,
 * then brings the shared edit states in line with the saved result. The create path runs when the
 * force-create flag is true or no existing service is held; otherwise the existing service's id is
 * updated. On success, removeServiceFromList reconciles the list, summary, status, warning and
 * force-create states with the returned service before the success message and onSaved run. Any
 * other failure becomes an error message, and savingState is cleared at the end unless the call
 * was cancelled.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.ManagedRecurringServiceDto
import cz.valrator.kontrola.data.ManagedRecurringServiceWriteRequest
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

internal class ManagedRecurringServiceSaver(
    private val application: M131Application,
    private val organizationId: String,
    private val routeId: String,
    private val request: ManagedRecurringServiceWriteRequest,
    private val existingState: MutableState<ManagedRecurringServiceDto?>,
    private val forceCreateState: MutableState<Any?>,
    private val onSaved: () -> Unit,
    private val dataState: MutableState<*>,
    private val summaryState: MutableState<ManagedRecurringServiceWriteRequest?>,
    private val statusState: MutableState<Any?>,
    private val warningState: MutableState<Any?>,
    private val successMessageState: MutableState<String?>,
    private val errorMessageState: MutableState<String?>,
    private val savingState: MutableState<Boolean?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // runCatching turns every failure except coroutine cancellation into an error message
        // here.
        runCatching {
            val existing = existingState.value
            // forceCreateState holds Any?, so only the Boolean true forces a create; null or any
            // other value falls through to the null check on the existing service.
            if (forceCreateState.value == true || existing == null) {
                application.getRepository().createManagedRecurringService(organizationId, routeId, request)
            } else {
                application.getRepository().updateManagedRecurringService(organizationId, routeId, existing.id, request)
            }
        }.onSuccess { service ->
            removeServiceFromList(
                dataState = dataState,
                existingState = existingState,
                summaryState = summaryState,
                statusState = statusState,
                warningState = warningState,
                forceCreateState = forceCreateState,
                service = service
            )
            // The text depends on the returned service: with generation enabled it says the
            // changes are ready to sync, otherwise it says the service is stored as a working
            // draft.
            successMessageState.value =
                if (service.generationEnabled) "Změny pravidelného spoje jsou uložené a připravené k synchronizaci."
                else "Pravidelný spoj je uložený jako pracovní návrh."
            onSaved()
        }.onFailure { throwable ->
            if (throwable is CancellationException) throw throwable
            errorMessageState.value = wrapError("Pravidelný spoj se nepodařilo uložit.", throwable)
        }
        // Skipped on cancellation, because the rethrow above leaves the method before this line
        // runs.
        savingState.value = false
    }
}
