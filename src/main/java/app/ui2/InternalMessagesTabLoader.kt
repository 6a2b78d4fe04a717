/*
 * Calls the internal conversations endpoint once. If the call succeeds and the session allows
 * internal messages, the messages tab is set. Otherwise the selected tab is cleared and a shown
 * messages tab falls back.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application

internal class InternalMessagesTabLoader(
    private val application: M131Application,
    private val messagesTabState: MutableState<String?>,
    private val selectedTabState: MutableState<String?>
) {

    suspend fun load() {
        val result = runCatching { application.repository.internalConversations(true, 1) }
        if (result.isSuccess && application.session.canUseInternalMessages) {
            messagesTabState.value = "messages"
        } else {
            selectedTabState.value = null
            if (messagesTabState.value == "messages") {
                // Public customers get no tab at all; everyone else falls back to the operations
                // tab.
                messagesTabState.value = if (application.session.isPublicCustomer) null else "operations"
            }
        }
    }
}
