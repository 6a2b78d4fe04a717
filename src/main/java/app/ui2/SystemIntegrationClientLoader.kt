/*
 * Loads one integration client by id and, on success, stores it and switches the screen to
 * "integration-client". Loading and error states frame the request for the UI.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.SystemIntegrationClientDto

internal class SystemIntegrationClientLoader(
    private val application: M131Application,
    private val dto: SystemIntegrationClientDto,
    private val loadingState: MutableState<Boolean>,
    private val errorState: MutableState<String?>,
    private val resultState: MutableState<SystemIntegrationClientDto?>,
    private val screenState: MutableState<String?>,
) {
    suspend fun load() {
        loadingState.value = true
        // Clearing the error first keeps a message from an earlier attempt from showing during a
        // retry.
        errorState.value = null
        try {
            resultState.value = application.repository.systemIntegrationClient(dto.id)
            screenState.value = "integration-client"
        } catch (exception: Exception) {
            // The screen state is left unchanged, so a failed load stays on the current screen.
            errorState.value = exception.extractErrorMessage("Klienta integrace se nepodařilo načíst.")
        } finally {
            // Runs on success, failure and cancellation alike, so the loading indicator never
            // stays on.
            loadingState.value = false
        }
    }
}
