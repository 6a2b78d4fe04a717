/*
 * Suspend callback that asks the application repository to remove one organizer from an event,
 * sending the collaborationVersion of the dashboard event captured at construction.
 */
package app.ui2

import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.EventCollaborationDashboardDto

class RemoveEventOrganizerAction(
    private val application: M131Application,
    private val eventId: String,
    private val organizerId: String,
    private val dashboard: EventCollaborationDashboardDto
) : suspend () -> Unit {
    override suspend fun invoke() {
        application.repository.removeEventOrganizer(
            eventId,
            organizerId,
            dashboard.event.collaborationVersion
        )
    }
}
