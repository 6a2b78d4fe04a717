/*
 * Fetches the Meta Lead Ads drafts and publishes them, a failure message and a loading flag into
 * caller-supplied Compose state.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application

/** Loads the Meta Lead Ads drafts. */
class MetaAdsDraftsLoader(
    private val application: M131Application,
    private val loadingState: MutableState<Boolean>,
    private val errorState: MutableState<String?>,
    private val draftsState: MutableState<List<cz.valrator.kontrola.data.MetaLeadAdDraftDto>>
) {
    suspend fun load() {
        loadingState.value = true
        // The error is cleared before the request, so an old message is gone while loading. A
        // failure leaves the previous drafts in place.
        errorState.value = null
        try {
            draftsState.value = application.repository.metaLeadAds().drafts
        } catch (err: Exception) {
            errorState.value = extractErrorMessage(err, "Reklamy Meta se nepodařilo načíst.")
        } finally {
            loadingState.value = false
        }
    }
}
