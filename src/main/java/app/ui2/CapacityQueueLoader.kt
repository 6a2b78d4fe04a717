/*
 * Fetches one capacity queue from the application repository and writes the outcome into Compose
 * state holders owned by the caller. On success, entries and summary are replaced and the error is
 * cleared. On failure, the previous entries stay and only a message is stored.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import kotlin.coroutines.cancellation.CancellationException
import cz.valrator.kontrola.M131Application

/** Loads the capacity queue for the given organization and period. */
class CapacityQueueLoader(
    private val application: M131Application,
    private val capacityOrgId: String,
    private val capacityPeriod: String,
    private val loadingState: MutableState<Boolean>,
    private val entriesState: MutableState<List<cz.valrator.kontrola.data.CapacityQueueEntryDto>>,
    private val summaryState: MutableState<cz.valrator.kontrola.data.CapacityQueueSummaryDto?>,
    private val errorState: MutableState<String?>
) {
    suspend fun load() {
        // The flag is raised before the request, and the finally block lowers it on every exit
        // path.
        loadingState.value = true
        try {
            val response = application.repository.capacityQueue(capacityOrgId, capacityPeriod)
            entriesState.value = response.entries
            summaryState.value = response.summary
            errorState.value = null
        } catch (e: CancellationException) {
            // Rethrown so that coroutine cancellation propagates instead of being shown as a load
            // error.
            throw e
        } catch (e: Exception) {
            errorState.value = extractErrorMessage(e, "Frontu se nepodařilo načíst.")
        } finally {
            loadingState.value = false
        }
    }
}
