/*
 * Runs one action on a Meta lead ad through the repository and reports the outcome through Compose
 * states. Because loading is set before the call and cleared in `finally`, it resets on both
 * success and failure. Success text is written to `errorState`, while a failure message goes to
 * `messageState`.
 */
package app.ui2

import cz.valrator.kontrola.M131Application

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.MutableIntState

class MetaAdActionRunner(
    private val application: M131Application,
    private val leadId: String,
    private val action: String,
    private val active: Boolean,
    private val loadingState: MutableState<Any?>,
    private val messageState: MutableState<Any?>,
    private val errorState: MutableState<Any?>,
    private val refreshKey: MutableIntState,
) {
    suspend fun run() {
        AdPreviewKt.setToggleValue(loadingState, true)
        // Clears any earlier message first, so an old failure does not stay on screen during a new
        // attempt.
        messageState.value = null
        try {
            application.getRepository().actOnMetaLeadAd(leadId, action, active)
            // Only the exact action `"activate"` gets the switch-on text; any other action gets
            // the paused-ad text.
            errorState.value = if (action == "activate") {
                "Zapnutí reklamy v Meta bylo zařazeno. Ověřte její stav ve Správci reklam."
            } else {
                "Vytvoření pozastavené reklamy v Meta bylo zařazeno."
            }
            // The refresh key is bumped only after the call returns without throwing, so readers
            // keyed on it reload just on success.
            refreshKey.intValue = refreshKey.intValue + 1
        } catch (e: Exception) {
            messageState.value = BookingScreenUtils.extractErrorMessage(
                throwable = e,
                localizedBookingFailuresError = "Akci nelze provést. Zkontrolujte účet, formulář a stav reklamy.",
                companion = null,
            )
        } finally {
            AdPreviewKt.setToggleValue(loadingState, false)
        }
    }
}
