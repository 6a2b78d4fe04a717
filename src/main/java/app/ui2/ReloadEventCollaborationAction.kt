/*
 * Wraps EventComposables.launchUpdate as a no-argument callback for the event identified by
 * eventSlug. Each call forwards the captured scope, application and collaboration, crew, error,
 * message and notice states in launchUpdate's parameter order, which differs from the
 * constructor's.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.EventCollaborationDashboardDto
import kotlinx.coroutines.CoroutineScope

internal class ReloadEventCollaborationAction(
    private val scope: CoroutineScope,
    private val collaborationState: MutableState<EventCollaborationDashboardDto?>,
    private val crewState: MutableState<String?>,
    private val application: M131Application,
    private val eventSlug: String,
    private val errorState: MutableState<String?>,
    private val messageState: MutableState<String?>,
    private val noticeState: MutableState<String?>,
) : () -> Unit { override fun invoke() { EventComposables.launchUpdate(collaborationState, scope, crewState, errorState, application, eventSlug, messageState, noticeState) } }
