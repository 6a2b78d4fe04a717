/*
 * Loads the detail for the system error code held in state, publishing the loading flag, the
 * result and any error text into Compose state.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.SystemErrorDetailDto

private class SystemErrorDetailLoader(
    private val errorCode: MutableState<String?>,
    private val loadingState: MutableState<Boolean>,
    private val errorMessage: MutableState<String?>,
    private val application: M131Application,
    private val detailState: MutableState<SystemErrorDetailDto?>,
) {

    suspend fun load() {
        // With no code set, nothing changes, not even the loading flag.
        val value = errorCode.value ?: return

        loadingState.value = true
        // Clears any earlier error before the new request.
        errorMessage.value = null

        try {
            val dto = application.repository.systemError( value )

            detailState.value = dto
        } catch (error: Throwable) {
            // Exceptions get an extracted message with this fallback, while other throwables get
            // only the fallback text.
            errorMessage.value = if (error is Exception) {
                extractErrorMessage(error, "Detail chyby se nepoda\u0159ilo na\u010d\u00edst.", null)
            } else {
                "Detail chyby se nepoda\u0159ilo na\u010d\u00edst."
            }
        }

        // Reached after success or any caught failure, so loading ends.
        loadingState.value = false
    }
}
