/*
 * Requests a recurring-service preview from the repository for one organization, stop and service,
 * then reports the outcome through Compose state. Success writes the preview and a confirmation
 * message. Any failure except cancellation writes a wrapped error message instead, and
 * cancellation is rethrown to the coroutine machinery.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.ManagedRecurringPreviewDto
import cz.valrator.kontrola.data.ManagedRecurringServiceDto
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

class RecurringPreviewLoader(
    private val application: M131Application,
    private val organizationId: String,
    private val stopId: String,
    private val recurringService: ManagedRecurringServiceDto,
    private val previewState: MutableState<ManagedRecurringPreviewDto?>,
    private val messageState: MutableState<String?>,
    private val errorState: MutableState<String?>,
    private val loadingState: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // runCatching also catches CancellationException, which is why the failure branch has to
        // rethrow it before touching any state.
        val result = runCatching {
            application.getRepository().previewManagedRecurringService(organizationId, stopId, recurringService.id)
        }
        result
            .onSuccess {
                previewState.value = it.preview
                messageState.value = "Náhled kalendáře je aktualizovaný."
            }
            .onFailure { error ->
                if (error is CancellationException) throw error
                errorState.value = wrapError("Náhled jízd se nepodařilo načíst.", error)
            }
        // Runs after both outcomes, so the loading flag is cleared unless the coroutine was cancelled.
        loadingState.value = false
    }
}
