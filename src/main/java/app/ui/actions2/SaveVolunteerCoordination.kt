/*
 * Stores coordination details for an opportunity. It creates a new entry when no coordination is
 * being edited and updates the edited one otherwise. On success it resets the editing state, asks
 * submitApplication to reload both list states and reports a message. Any failure skips the
 * remaining steps and goes to onError as a message.
 */
package app.ui.actions2

import androidx.compose.runtime.MutableState
import app.moderation.internal.errorMessage
import app.moderation.internal.submitApplication
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.VolunteerApplicationDto
import cz.valrator.kontrola.data.VolunteerCoordinationDto
import cz.valrator.kontrola.data.VolunteerCoordinationSaveRequest
import cz.valrator.kontrola.data.VolunteerOpportunityDto
import cz.valrator.kontrola.data.VolunteerOrganizationDto
import kotlinx.coroutines.CoroutineScope

internal suspend fun saveVolunteerCoordination(
    application: M131Application,
    organization: VolunteerOrganizationDto,
    selectedOpportunity: VolunteerOpportunityDto,
    request: VolunteerCoordinationSaveRequest,
    onMessage: (String) -> Unit,
    onError: (String) -> Unit,
    coordination: MutableState<VolunteerCoordinationDto?>,
    coordinationChecked: MutableState<Boolean>,
    scope: CoroutineScope,
    loading: MutableState<Boolean>,
    applications: MutableState<List<VolunteerApplicationDto>?>,
    coordinationsForList: MutableState<List<VolunteerCoordinationDto>?>,
) {
    try {
        // Nothing being edited yet: create a new coordination, otherwise update the edited one.
        if (coordination.value == null) {
            application.repository.createVolunteerCoordination(organization.id, selectedOpportunity.id, request)
        } else {
            // The !! relies on the null check just above. Nothing suspends between that check and
            // this read, so the id of the edited entry selects the record to overwrite.
            application.repository.updateVolunteerCoordination(
                organization.id,
                selectedOpportunity.id,
                coordination.value!!.id,
                request,
            )
        }
        // Both resets run only after the save succeeds, so a failed save keeps the edited entry
        // and its checked flag for a retry.
        coordinationChecked.value = false
        coordination.value = null
        // Receives coordinationsForList, the list state, and not the single coordination that was
        // just cleared.
        submitApplication(
            scope,
            loading,
            application,
            organization,
            selectedOpportunity,
            onError,
            applications,
            coordinationsForList,
        )
        onMessage("Koordinační informace byla uložena.")
    } catch (e: Exception) {
        // Also catches failures from submitApplication, so an error here does not prove the create
        // or update itself failed.
        onError(errorMessage(e, "Koordinaci se nepodařilo uložit."))
    }
}
