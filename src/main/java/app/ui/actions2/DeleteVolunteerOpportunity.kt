/*
 * Deletes one opportunity of an organization through the repository, then updates Compose state
 * for the screen. On success it clears the selected opportunity in loadCurrentRank, passes the
 * scope and several states to leaveOrganization, and only then writes a confirmation text. If
 * anything throws, it stores a message from errorMessage in loginErrorNotice and passes loginError
 * with false to setFlag. invoke suspends, so callers must run it from a coroutine.
 */
package app.ui.actions2

import androidx.compose.runtime.MutableState
import app.moderation.internal.errorMessage
import app.moderation.internal.leaveOrganization
import app.moderation.internal.setFlag
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.VolunteerOpportunityDto
import cz.valrator.kontrola.data.VolunteerOrganizationDto
import kotlinx.coroutines.CoroutineScope

class DeleteVolunteerOpportunity(
    private val application: M131Application,
    private val detailLevelCallbackToSet: VolunteerOrganizationDto,
    private val detailLevelData: VolunteerOpportunityDto,
    private val loadCurrentRank: MutableState<VolunteerOpportunityDto?>,
    private val submittedApplicationId: CoroutineScope,
    private val currentRankEnum: MutableState<List<VolunteerOpportunityDto>?>,
    private val loginError: MutableState<Boolean?>,
    private val loginErrorNotice: MutableState<String?>,
    private val previousRank: MutableState<VolunteerOpportunityDto?>,
    private val error: MutableState<ScreenKind?>,
    private val confirmation: MutableState<String?>,
) { suspend operator fun invoke() {
        try {
            // Both ids come from DTOs held in vals, so a given instance always targets the same
            // organization and opportunity.
            application.repository.deleteVolunteerOpportunity(
                id = detailLevelCallbackToSet.id,
                opportunityId = detailLevelData.id,
            )
            // This is cleared only after the repository call returns, so if the deletion throws,
            // the selection stays in place.
            loadCurrentRank.value = null
            leaveOrganization(
                scope = submittedApplicationId,
                application = application,
                rankHasChanged = currentRankEnum,
                currentRankRule = loginError,
                currentRank = loginErrorNotice,
                previousRank = previousRank,
                screen = error,
            )
            // The confirmation is written last, so an exception inside leaveOrganization skips it
            // and reaches the catch branch instead.
            confirmation.value = "Nabídka byla přesunuta do koše."
        } catch (exception: Exception) {
            loginErrorNotice.value = errorMessage(exception, "Nabídku se nepodařilo odstranit.")
            setFlag(
                currentRank = loginError,
                value = false,
            )
        }
    }
}
