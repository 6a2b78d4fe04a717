/*
 * Fetches the managed volunteer applications and coordination entries for one organization and
 * opportunity, and publishes each list into Compose state. A failure is turned into a message for
 * onError, and the loading flag is cleared on every path.
 */
package app.ui.actions2

import androidx.compose.runtime.MutableState
import app.moderation.internal.errorMessage
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.VolunteerApplicationDto
import cz.valrator.kontrola.data.VolunteerCoordinationDto
import cz.valrator.kontrola.data.VolunteerOpportunityDto
import cz.valrator.kontrola.data.VolunteerOrganizationDto

internal suspend fun loadVolunteerLists(
    application: M131Application,
    organization: VolunteerOrganizationDto,
    terminal: VolunteerOpportunityDto,
    onError: (String) -> Unit,
    applications: MutableState<List<VolunteerApplicationDto>?>,
    coordinations: MutableState<List<VolunteerCoordinationDto>?>,
    loading: MutableState<Boolean>,
) {
    try {
        applications.value = application.repository
            .managedVolunteerApplications(organization.id, terminal.id).results
        // Runs only after the applications request succeeds, so if this one throws, applications
        // already hold fresh results while coordinations keep their previous value.
        coordinations.value = application.repository
            .managedVolunteerCoordination(organization.id, terminal.id).results
    } catch (e: Exception) {
        onError(errorMessage(e, "Přihlášky se nepodařilo načíst."))
    } finally {
        loading.value = false
    }
}
