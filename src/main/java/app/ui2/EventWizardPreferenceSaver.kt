/*
 * Asks the governance repository to flip the event-wizard preference to the inverse of enabled and
 * stores the returned value only when the server echoes it. Any other exception sets a fixed error
 * message, cancellation is rethrown, and loading is cleared on every exit.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import kotlinx.coroutines.CancellationException

internal class EventWizardPreferenceSaver(
    private val application: M131Application,
    private val enabled: Boolean,
    private val offerEventWizardState: MutableState<Boolean?>,
    private val errorMessageState: MutableState<String?>,
    private val loadingState: MutableState<Boolean>
) {
    suspend operator fun invoke() {
        try {
            val profile = application.repository.governance.updateEventEditorPreference(!enabled)
            val actual = profile.offerEventWizard
            // If the profile comes back with a different value, check throws and the error branch
            // runs, leaving the stored preference unchanged.
            check(actual == !enabled)
            offerEventWizardState.value = actual
            errorMessageState.value = null
        } catch (failure: CancellationException) {
            throw failure
        } catch (_: Exception) {
            errorMessageState.value = "Nastavení nebylo potvrzeno serverem. Zkuste to znovu."
        } finally {
            loadingState.value = false
        }
    }
}
