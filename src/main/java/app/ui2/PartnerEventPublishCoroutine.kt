/*
 * Sends one partner event's publication flag to the repository when invoked. The request pairs the
 * current value of the shared Compose state with the collaboration version taken from the
 * dashboard snapshot given at construction, so the update carries the version this screen last
 * saw.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.EventCollaborationDashboardDto
import cz.valrator.kontrola.data.PartnerEventPublicationDto
import cz.valrator.kontrola.data.PartnerEventPublicationRequest

class PartnerEventPublishCoroutine(
        private val application: M131Application,
        private val eventId: String,
        private val partnerEvent: PartnerEventPublicationDto,
        private val dashboard: EventCollaborationDashboardDto,
        private val publishedState: MutableState<Boolean>,
) {

    suspend operator fun invoke() {
        // The state is read here, at call time, so a toggle made after construction but before
        // invoke is the one sent.
        application.repository.updatePartnerEventPublication(
                eventId,
                partnerEvent.organizerId,
                PartnerEventPublicationRequest(
                        expectedVersion = dashboard.event.collaborationVersion,
                        published = publishedState.value,
                ),
        )
    }
}
