/*
 * Loads the rail history for one network and the current key into resetState. It first clears the
 * previous error and result and keeps the loading flag raised until the call ends.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.OsmNetworkHistoryDto
import kotlinx.coroutines.CancellationException

class LoadNetworkHistoryAction(
    private val application: M131Application,
    private val network: String,
    private val loadingState: MutableState<Boolean>,
    private val errorState: MutableState<String?>,
    private val resetState: MutableState<OsmNetworkHistoryDto?>,
    private val keyState: MutableState<String>,
) {
    suspend fun run() {
        try {
            loadingState.value = true
            errorState.value = null
            resetState.value = null
            try {
                resetState.value = application.repository.systemRailNetworkHistory(network, keyState.value)
            } catch (error: CancellationException) {
                // Cancellation is rethrown so the coroutine stops instead of showing an error. Any
                // other exception becomes a formatted message in errorState.
                throw error
            } catch (error: Exception) {
                errorState.value = formatError("Historii sítě se nepodařilo načíst.", error)
            }
        } finally {
            // Runs on success, failure and cancellation alike, so loading never stays stuck on.
            loadingState.value = false
        }
    }
}
