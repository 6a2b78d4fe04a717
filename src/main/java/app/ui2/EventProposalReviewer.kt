/*
 * Submits a decision on one event change proposal through the application repository, sending the
 * proposal id separately and pairing the given status with the proposal's version.
 */
package app.ui2

import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.EventChangeProposalDto
import cz.valrator.kontrola.data.EventCollaborationStatusRequest

internal class EventProposalReviewer(
    private val application: M131Application,
    val eventId: String,
    val proposal: EventChangeProposalDto,
    val status: String,
) : suspend () -> Unit {
    override suspend fun invoke() {
        application.repository.reviewEventChangeProposal(eventId, proposal.id, EventCollaborationStatusRequest(proposal.version, status))
    }
}
