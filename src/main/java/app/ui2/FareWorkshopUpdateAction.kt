/*
 * Runs one fare workshop update through the application repository, setting loadingState around
 * the call. The error is cleared first. On success it stores the returned DTO in dataState and
 * then calls onSuccess. On failure it stores a message from ErrorMessages2 and leaves dataState
 * unchanged.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.FareWorkshopActionRequest
import cz.valrator.kontrola.data.FareWorkshopDto

internal class FareWorkshopUpdateAction(
    private val loadingState: MutableState<Boolean>,
    private val errorState: MutableState<String?>,
    private val application: M131Application,
    private val fareId: String,
    private val request: FareWorkshopActionRequest,
    private val onSuccess: () -> Unit,
    private val dataState: MutableState<FareWorkshopDto?>,
) {

    suspend fun run() {
        loadingState.value = true
        errorState.value = null
        runCatching {
            application.repository.fareWorkshop.update(fareId, request)
        }.onSuccess { value ->
            dataState.value = value
            onSuccess()
        }.onFailure { error ->
            errorState.value = ErrorMessages2.errorMessage(error)
        }
        loadingState.value = false
    }
}
