/*
 * Submits a fundraising contribution and writes the outcome into Compose state. The submission's
 * runtime type picks the repository call: a campaign pledge needs the target's campaign slug, and
 * a direct contribution needs the event support's slug. On success both error states are cleared
 * and the returned payment is stored. When a campaign exists, dispatchAction then runs with the
 * captured states. On failure a message built by errorMessage is written to stateName.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.FundraisingCampaignDto
import cz.valrator.kontrola.data.FundraisingEventSupportDto
import cz.valrator.kontrola.data.FundraisingPaymentDto
import cz.valrator.kontrola.data.FundraisingReviewQueueDto
import cz.valrator.kontrola.data.OrganizationFundraisingOverviewDto
import kotlinx.coroutines.CoroutineScope

internal class SubmitFundraisingPaymentAction(
    private val submission: DataMarker,
    private val application: M131Application,
    private val firstState: ContributionTarget,
    private val errorState: MutableState<String?>,
    private val callbackState: MutableState<String?>,
    private val loadingState: MutableState<FundraisingPaymentDto?>,
    private val loadingFlag: String?,
    private val variantState: MutableState<FlowPendingCancel>,
    private val seedText: MutableState<FundraisingEventSupportDto?>,
    private val permalinkParam: String?,
    private val scope: CoroutineScope,
    private val errorRef: MutableState<Boolean>,
    private val stateName: MutableState<String?>,
    private val progressState: MutableState<OrganizationFundraisingOverviewDto?>,
    private val stateKey: String?,
    private val modeFlag: String?,
    private val controlsState: MutableState<FundraisingEventSupportDto?>,
    private val mediaVersion: MutableState<List<FundraisingCampaignDto>>,
    private val actionState: MutableState<Boolean>,
    private val refreshState: MutableState<FundraisingReviewQueueDto?>,
    private val submitting: MutableState<Boolean>,
) {
    /**
     * Must be called from a coroutine because the repository calls suspend.
     */
    suspend operator fun invoke() {
        val campaign = firstState.campaign
        // runCatching routes the error() calls for a missing campaign, missing support or unknown
        // submission type into onFailure. They appear as user-facing messages instead of escaping
        // to the caller.
        runCatching {
            when (val request = submission) {
                is CampaignRequestHolder -> {
                    application.repository.createCampaignPledge(
                        campaign?.slug ?: error("Chybí sbírka pro příspěvek."),
                        request.request,
                    )
                }

                is DirectContributionAction -> {
                    // eventSupport is read only on this branch, so a direct contribution can
                    // proceed even when campaign is null.
                    val support = firstState.eventSupport ?: error("Chybí zdroj přímé podpory.")
                    application.repository.createDirectContribution(
                        support.eventSlug,
                        request.request,
                    )
                }
                else -> error("Neznámý druh příspěvku.")
            }
        }.onSuccess { dto ->
            errorState.value = null
            callbackState.value = null
            loadingState.value = dto
            // Without a campaign, for example a direct contribution to event support alone,
            // dispatchAction is skipped and only the payment result is updated.
            campaign?.let {
                dispatchAction(loadingFlag, variantState, seedText, permalinkParam, scope, errorRef, stateName, application, progressState, stateKey, modeFlag, controlsState, mediaVersion, actionState, refreshState)
            }
        }.onFailure { error ->
            stateName.value = errorMessage("Platební zadání se nepodařilo vytvořit.", error)
        }
        // Runs after whichever of the success or failure handlers fired, so the submitting flag is
        // cleared on both paths.
        submitting.value = false
    }
}
