/*
 * Submits a review request for the selected volunteer application. After the repository accepts
 * it, the code clears the reviewing state, passes the list states to submitApplication for a
 * reload and reports success. Any exception along the way ends the sequence and goes to onError as
 * a message.
 */
package app.ui.actions2

import androidx.compose.runtime.MutableState
import app.moderation.internal.errorMessage
import app.moderation.internal.submitApplication
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.VolunteerApplicationDto
import cz.valrator.kontrola.data.VolunteerCoordinationDto
import cz.valrator.kontrola.data.VolunteerOpportunityDto
import cz.valrator.kontrola.data.VolunteerOrganizationDto
import cz.valrator.kontrola.data.VolunteerReviewRequest
import kotlinx.coroutines.CoroutineScope

internal suspend fun reviewVolunteerApplication(
    application: M131Application,
    organization: VolunteerOrganizationDto,
    selected: VolunteerApplicationDto,
    request: VolunteerReviewRequest,
    onMessage: (String) -> Unit,
    onError: (String) -> Unit,
    reviewing: MutableState<VolunteerApplicationDto?>,
    scope: CoroutineScope,
    loading: MutableState<Boolean>,
    selectedOpportunity: VolunteerOpportunityDto,
    applications: MutableState<List<VolunteerApplicationDto>?>,
    coordinations: MutableState<List<VolunteerCoordinationDto>?>,
) {
    try {
        application.repository.reviewVolunteerApplication(organization.id, selected.id, request)
        // Reset only after a successful review, so on failure the application being reviewed stays
        // selected.
        reviewing.value = null
        submitApplication(
            scope,
            loading,
            application,
            organization,
            selectedOpportunity,
            onError,
            applications,
            coordinations,
        )
        // Not reached if submitApplication throws, and in that case the catch reports a save error
        // even though the review itself was stored.
        onMessage("Přihláška byla posouzena.")
    } catch (e: Exception) {
        onError(errorMessage(e, "Posouzení se nepodařilo uložit."))
    }
}
