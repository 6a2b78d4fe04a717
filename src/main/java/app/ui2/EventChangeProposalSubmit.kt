/*
 * Sends one event change proposal to the application's repository and then clears the pending
 * state. The request takes the dashboard event's collaborationVersion, the current title and body
 * state values, and the note. Title and body are cast to String, so both must be non-null before
 * submit is called.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.EventChangeProposalCreateRequest
import cz.valrator.kontrola.data.EventCollaborationDashboardDto

class EventChangeProposalSubmit(private val application: M131Application, private val eventId: String, private val dashboard: EventCollaborationDashboardDto, private val note: String, private val titleState: MutableState<String?>, private val bodyState: MutableState<String?>, private val pendingState: MutableState<String?>) {
    suspend fun submit() {
        application.repository.createEventChangeProposal(eventId, EventChangeProposalCreateRequest(dashboard.event.collaborationVersion, titleState.value as String, bodyState.value as String, note))
        // Reached only after the repository call returns, so a failed request leaves the pending
        // state unchanged.
        pendingState.value = ""
    }
}
