/*
 * Lifts a ban on one volunteer within an organization, sending the text in loadCurrentRank wrapped
 * in a VolunteerReasonRequest. After the repository call returns, it clears the selected ban in
 * submittedApplicationId, calls leaveOrganization with the list, flag, message, selection and
 * screen states, and then writes a confirmation into previousRank. The error state serves two
 * roles: it goes to leaveOrganization as currentRank, and it also receives the failure text in the
 * catch branch.
 */
package app.ui.actions2

import androidx.compose.runtime.MutableState
import app.moderation.internal.errorMessage
import app.moderation.internal.leaveOrganization
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.VolunteerManagedBanDto
import cz.valrator.kontrola.data.VolunteerOpportunityDto
import cz.valrator.kontrola.data.VolunteerOrganizationDto
import cz.valrator.kontrola.data.VolunteerReasonRequest
import kotlinx.coroutines.CoroutineScope

class LiftVolunteerBan(
    private val application: M131Application,
    private val detailLevelCallbackToSet: VolunteerOrganizationDto,
    private val detailLevelData: VolunteerManagedBanDto,
    private val loadCurrentRank: String,
    private val submittedApplicationId: MutableState<VolunteerManagedBanDto?>,
    private val scope: CoroutineScope,
    private val currentRankEnum: MutableState<List<VolunteerOpportunityDto>?>,
    private val loginError: MutableState<Boolean?>,
    private val error: MutableState<String?>,
    private val loading: MutableState<VolunteerOpportunityDto?>,
    private val loginErrorNotice: MutableState<ScreenKind?>,
    private val previousRank: MutableState<String?>,
) { suspend operator fun invoke() {
        try {
            // The ban is identified by the organization id and the id of the
            // VolunteerManagedBanDto, and the reason string is sent as given.
            application.repository.liftVolunteerBan(
                id = detailLevelCallbackToSet.id,
                volunteerId = detailLevelData.id,
                request = VolunteerReasonRequest(loadCurrentRank),
            )
            // This is cleared before leaveOrganization runs, so the ban selection is already gone
            // even if that later call throws.
            submittedApplicationId.value = null
            leaveOrganization(
                scope = scope,
                application = application,
                rankHasChanged = currentRankEnum,
                currentRankRule = loginError,
                currentRank = error,
                previousRank = loading,
                screen = loginErrorNotice,
            )
            // This line is reached only when both the repository call and leaveOrganization return
            // without throwing.
            previousRank.value = "Zákaz byl zrušen."
        } catch (exception: Exception) {
            error.value = errorMessage(exception, "Zákaz se nepodařilo zrušit.")
            // The flag is written directly here rather than through setFlag.
            loginError.value = false
        }
    }
}
