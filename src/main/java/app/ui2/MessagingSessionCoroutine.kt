/*
 * Reconciles the selected tab and the messages loading flag with the current session and messaging
 * availability. The tab check runs first. The loading check then runs only while loading is true
 * and may clear the tab again, including a fallback tab just set.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.InternalMessagingSessionState
import kotlinx.coroutines.CoroutineScope

internal class MessagingSessionCoroutine(
    val this_application: M131Application,
    val this_tab: MutableState<String?>,
    val this_messagingSession: MutableState<InternalMessagingSessionState>,
    val this_messagesError: MutableState<String?>,
    val this_messagesLoading: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val c3 = this_tab
        // Leave the messages tab once internal messaging is no longer available.
        if (c3.value == "messages" && !this_messagingSession.value.canUseInternalMessages) {
            this_messagesError.value = null
            // Public customers get no tab at all; every other user falls back to "operations".
            c3.value = if (this_application.session.isPublicCustomer) null else "operations"
        }
        val c4 = this_messagesLoading
        // Nothing below runs when the loading flag is already false.
        if (c4.value) {
            val session = this_application.session
            // Arguments are positional and must match resolveStartDestination's parameter order;
            // the first one only tests whether session.access is present.
            if (resolveStartDestination(
                    session.access != null,
                    session.isPublicCustomer,
                    session.isInspector,
                    session.isDispatcher,
                    session.isManager,
                    session.canModerateGallery,
                    session.isDriver,
                    session.hasActiveMembership,
                    session.isSuperuser,
                    this_messagingSession.value.canUseInternalMessages,
                ) == StartDestination.LOGIN
            ) {
                // Both values are cleared together, so a session that resolves to LOGIN leaves no
                // loading state and no selected tab.
                c4.value = false
                c3.value = null
            }
        }
    }
}
