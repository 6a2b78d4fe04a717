/*
 * Loads internal conversations only when the session has access and no load is flagged. If the
 * call succeeds and the session may use internal messages, it sets the loading flag and selects
 * "operations". A failed call is swallowed and changes no state.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application

internal class LoadConversationsTask(
    private val source: M131Application,
    private val loadingState: MutableState<Boolean>,
    private val selectedOrganizationState: MutableState<String?>
) {
    suspend fun run() {
        if (source.session.access == null) {
            return
        }
        // Once a success sets this flag, every later run returns here.
        if (loadingState.value) {
            return
        }
        runCatching {
            source.repository.internalConversations(true, 1)
        }.onSuccess {
            if (source.session.canUseInternalMessages) {
                loadingState.value = true
                selectedOrganizationState.value = "operations"
            }
        }
    }
}
