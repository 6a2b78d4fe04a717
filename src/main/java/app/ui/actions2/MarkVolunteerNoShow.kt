/*
 * Records a no-show with a reason for the selected volunteer application. On success it clears
 * noShowTarget, hands the list states to submitApplication for a reload and reports a message. A
 * repository failure skips every later step and sends an error message to onError instead.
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
import cz.valrator.kontrola.data.VolunteerReasonRequest
import kotlinx.coroutines.CoroutineScope

internal suspend fun markVolunteerNoShow(
    application: M131Application,
    organization: VolunteerOrganizationDto,
    selected: VolunteerApplicationDto,
    reason: String,
    onMessage: (String) -> Unit,
    onError: (String) -> Unit,
    noShowTarget: MutableState<VolunteerApplicationDto?>,
    scope: CoroutineScope,
    loading: MutableState<Boolean>,
    selectedOpportunity: VolunteerOpportunityDto,
    applications: MutableState<List<VolunteerApplicationDto>?>,
    coordinations: MutableState<List<VolunteerCoordinationDto>?>,
) {
    try {
        application.repository.markVolunteerNoShow(organization.id, selected.id, VolunteerReasonRequest(reason))
        // Cleared only after the server call returns, so a failed save leaves the target set for
        // another attempt.
        noShowTarget.value = null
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
        // Sent only after submitApplication returns, and any exception it throws reaches the catch
        // below, which reports an error instead of this message.
        onMessage("Nedostavení bylo evidováno a vznikl dočasný zákaz.")
    } catch (e: Exception) {
        onError(errorMessage(e, "Nedostavení se nepodařilo uložit."))
    }
}
