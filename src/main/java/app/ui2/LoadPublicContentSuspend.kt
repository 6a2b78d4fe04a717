/*
 * Loads public content into a state holder, turning any exception into an error message with a
 * fixed fallback text.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.PublicContentDto

internal suspend fun LoadPublicContentSuspend(
    application: M131Application,
    contentState: MutableState<PublicContentDto?>,
    errorState: MutableState<String?>,
    loadingState: MutableState<Boolean>,
) {
    try {
        contentState.value = application.repository.publicContent()
    } catch (e: Exception) {
        errorState.value = BookingScreenUtils.extractErrorMessage(e, "Novinky a informace se nepodařilo načíst.", null)
    } finally {
        // Runs on success and on every caught exception, so the loading indicator is always
        // switched off.
        loadingState.value = false
    }
}
