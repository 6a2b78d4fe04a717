/*
 * Deletes a draft fundraising report of a campaign. On success it sets a confirmation text in
 * sendingState, starts reloading the campaign through FareComposables.startCampaignLoad, and only
 * then calls onDone. Failures go to errorState through errorMessage. draftState is cleared after
 * either outcome, and cancellation clears it before being rethrown.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.FundraisingCampaignDto
import cz.valrator.kontrola.data.FundraisingReportDto
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

internal class DeleteFundraisingReportAction(
    private val application: M131Application,
    private val eventId: String,
    private val campaign: FundraisingCampaignDto,
    private val report: FundraisingReportDto,
    private val onDone: () -> Unit,
    private val sendingState: MutableState<String?>,
    private val scope: CoroutineScope,
    private val draftState: MutableState<Boolean>,
    private val resultState: MutableState<String?>,
    private val campaignState: MutableState<String?>,
    private val errorState: MutableState<String?>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(launchScope: CoroutineScope) {
        // The repository call needs the event, campaign and report ids together; a thrown error
        // lands in onFailure rather than leaving invoke.
        runCatching { application.repository.deleteFundraisingReport(eventId, campaign.id, report.id) }
            .onSuccess {
                sendingState.value = "Koncept zpr\u00e1vy byl smaz\u00e1n."
                // The reload is started in the stored scope, not the launchScope passed to invoke,
                // and it receives the same draft, result, campaign and error states.
                FareComposables.startCampaignLoad(
                    scope,
                    draftState,
                    application,
                    eventId,
                    campaign,
                    resultState,
                    campaignState,
                    errorState,
                )
                onDone()
            }
            .onFailure { error ->
                if (error is CancellationException) {
                    // Cleared before the rethrow because the reset after the chain never runs once
                    // the exception propagates.
                    draftState.value = false
                    throw error
                }
                errorState.value = errorMessage("Zpr\u00e1vu se nepoda\u0159ilo smazat.", error)
            }
        // Runs after both success and ordinary failure, so draftState is false when invoke returns
        // normally.
        draftState.value = false
    }
}
