package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import kotlinx.coroutines.CoroutineScope

/**
 * "Odeslat" of the shared conversation: the SendCollaborationMessage posts the draft
 * (trimmed) as a new message and empties the draft, then the dashboard reloads, through [EventComposables.launchSubmit] with the states in its
 * order ([sending] as the loading flag); a failure shows in [error] and keeps the draft.
 */
internal class CollaborationSendAction(
    private val draft: MutableState<String>,
    private val application: M131Application,
    private val eventId: String,
    private val scope: CoroutineScope,
    private val sending: MutableState<Boolean>,
    private val error: MutableState<Any?>,
    private val dashboardState: MutableState<Any?>,
    private val filterState: MutableState<Any?>,
    private val pageState: MutableState<Any?>,
    private val tabState: MutableState<Any?>,
) : () -> Unit {
    override fun invoke() {
        val body = draft.value.trim()
        if (body.isEmpty()) return
        EventComposables.launchSubmit(
            { SendCollaborationMessage(application, eventId, body, draft).send() },
            scope, application, eventId, sending, error, dashboardState, filterState, pageState, tabState,
        )
    }
}
