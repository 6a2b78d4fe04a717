/*
 * Loads cancellation terms into Compose states. With an event ID it fetches that event's policy
 * and fills enabled, mode, HTML and rules. Without one it fetches marketplace terms and fills only
 * enabled and HTML. Success sets the done flag, failure sets an error message, and loading is
 * cleared either way.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.CancellationPolicyDto
import cz.valrator.kontrola.data.Repository

internal class CancellationPolicyLoader(
    private val eventId: String?,
    private val serviceId: String?,
    private val application: M131Application,
    private val enabledState: MutableState<Boolean?>,
    private val modeState: MutableState<String?>,
    private val htmlState: MutableState<String?>,
    private val rulesState: MutableState<List<Any?>?>,
    private val doneState: MutableState<Boolean?>,
    private val errorState: MutableState<String?>,
    private val loadingState: MutableState<Boolean?>
) {
    suspend fun run() {
        try {
            if (eventId != null) {
                val repository: Repository = application.repository
                // A service ID selects the repository call that takes both IDs; otherwise the call
                // with the event ID alone is used.
                val policy: CancellationPolicyDto = if (serviceId != null) {
                    repository.eventCancellationPolicy(eventId, serviceId)
                } else {
                    repository.cancellationPolicy(eventId)
                }
                enabledState.value = policy.enabled
                modeState.value = policy.mode
                htmlState.value = policy.html
                // Each rule becomes a pair of strings, so days 7 and percent 50 give ("7", "50").
                rulesState.value = policy.rules.map { Pair(it.days.toString(), it.percent.toString()) }
            } else {
                val terms = application.repository.marketplaceTerms()
                enabledState.value = terms.enabled
                htmlState.value = terms.html
            }
            doneState.value = true
        } catch (exception: Exception) {
            errorState.value = extractErrorMessage(exception, "Podmínky se nepodařilo načíst.", null)
        } finally {
            // The finally block runs on success and on caught failure alike, so the loading flag
            // is reset in both cases.
            loadingState.value = false
        }
    }
}
