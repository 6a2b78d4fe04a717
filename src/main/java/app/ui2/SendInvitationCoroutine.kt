/*
 * Sends the pending invitation through BrandingUtils.runWithLoadingFlag, handing it both boolean
 * states.
 */
package app.ui2

import cz.valrator.kontrola.M131Application
import androidx.compose.runtime.MutableState

private suspend fun sendInvitation(
    application: M131Application,
    targetState: MutableState<InvitationSendTarget?>,
    messageState: MutableState<Boolean>,
    statusState: MutableState<Boolean>,
) {
    // The work itself is a RefreshStateCoroutine built from the application and the target state.
    BrandingUtils.runWithLoadingFlag(messageState, statusState, RefreshStateCoroutine(application, targetState))
}
