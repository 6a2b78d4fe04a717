/*
 * Creates or updates an organization's opportunity, depending on whether one is selected in
 * loadCurrentRank, and sends the same save request in both cases. On success it writes false into
 * submittedApplicationId, clears the selection, calls leaveOrganization with the remaining states
 * and then sets a confirmation in previousRank. Any exception from the repository or from
 * leaveOrganization writes a message into error and passes loginErrorNotice with false to setFlag.
 * In that case the selection and submittedApplicationId keep whatever they held when the exception
 * was thrown.
 */
package app.ui.actions2

import androidx.compose.runtime.MutableState
import app.moderation.internal.errorMessage
import app.moderation.internal.leaveOrganization
import app.moderation.internal.setFlag
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.VolunteerOpportunityDto
import cz.valrator.kontrola.data.VolunteerOpportunitySaveRequest
import cz.valrator.kontrola.data.VolunteerOrganizationDto
import kotlinx.coroutines.CoroutineScope

class SaveVolunteerOpportunity(
    private val application: M131Application,
    private val detailLevelCallbackToSet: VolunteerOrganizationDto,
    private val detailLevelData: VolunteerOpportunitySaveRequest,
    private val loadCurrentRank: MutableState<VolunteerOpportunityDto?>,
    private val submittedApplicationId: MutableState<Boolean?>,
    private val scope: CoroutineScope,
    private val currentRankEnum: MutableState<List<VolunteerOpportunityDto>?>,
    private val loginErrorNotice: MutableState<Boolean?>,
    private val error: MutableState<String?>,
    private val loading: MutableState<VolunteerOpportunityDto?>,
    private val confirmation: MutableState<ScreenKind?>,
    private val previousRank: MutableState<String?>,
) { suspend operator fun invoke() {
        try {
            // A null selection means a new opportunity. For example, with nothing selected the
            // create call is made, while with an opportunity of id 7 selected the update targets
            // id 7.
            val current = loadCurrentRank.value
            if (current == null) {
                application.repository.createVolunteerOpportunity(
                    id = detailLevelCallbackToSet.id,
                    request = detailLevelData,
                )
            } else {
                application.repository.updateVolunteerOpportunity(
                    organizationId = detailLevelCallbackToSet.id,
                    opportunityId = loadCurrentRank.value!!.id,
                    request = detailLevelData,
                )
            }
            // This flag is set to false, while the selection on the next line is set to null.
            submittedApplicationId.value = false
            loadCurrentRank.value = null
            leaveOrganization(
                scope = scope,
                application = application,
                rankHasChanged = currentRankEnum,
                currentRankRule = loginErrorNotice,
                currentRank = error,
                previousRank = loading,
                screen = confirmation,
            )
            // The confirmation is written only after the save and leaveOrganization have both
            // completed.
            previousRank.value = "Nabídka byla uložena."
        } catch (exception: Exception) {
            error.value = errorMessage(exception, "Nabídku se nepodařilo uložit.")
            setFlag(
                currentRank = loginErrorNotice,
                value = false,
            )
        }
    }
}
