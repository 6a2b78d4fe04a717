/*
 * Sends the manager-approval request for one fundraising report as a suspendable action. If the
 * request succeeds, it sets a confirmation message, starts a campaign reload through
 * FareComposables and calls onDone. If it fails with anything other than cancellation, it stores
 * an error text. A cancellation clears the busy flag and is rethrown; a normal finish clears the
 * flag at the end.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.FundraisingCampaignDto
import cz.valrator.kontrola.data.FundraisingReportDto
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

/**
 * Implements a suspend function type so it can be passed directly where a suspend block taking a
 * CoroutineScope is expected; launchScope is ignored, and the reload below uses the stored scope
 * instead.
 */
class SubmitReportAction(
    private val application: M131Application,
    private val authToken: String,
    private val campaign: FundraisingCampaignDto,
    private val report: FundraisingReportDto,
    private val onDone: () -> Unit,
    private val messageState: MutableState<String?>,
    private val scope: CoroutineScope,
    private val busyState: MutableState<Boolean>,
    private val approveState: MutableState<Long?>,
    private val dateState: MutableState<String>,
    private val errorState: MutableState<String?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(launchScope: CoroutineScope) {
        // Only the request itself is guarded; follow-up work runs outside the catch.
        val result = runCatching {
            // authToken is passed as the id argument, and the action name is the fixed string
            // manager_approve.
            application.repository.fundraisingReportAction(
                id = authToken,
                campaignId = campaign.id,
                reportId = report.id,
                action = "manager_approve"
            )
        }
        result.exceptionOrNull()?.let { error ->
            if (error is CancellationException) {
                busyState.value = false
                throw error
            }
        }
        if (result.isSuccess) {
            messageState.value = "Zpráva byla předána superadminovi ke kontrole."
            // Runs only after a successful request and gets the same scope and states this action
            // holds, so campaign data is fetched again once the report has been handed on.
            FareComposables.startCampaignLoad(
                scope = scope,
                busyState = busyState,
                application = application,
                authToken = authToken,
                campaign = campaign,
                approveState = approveState,
                dateState = dateState,
                errorState = errorState
            )
            onDone()
        }
        // Reached only for non-cancellation failures, because a cancellation was already rethrown;
        // extractErrorMessage gets a fallback text together with the exception.
        result.exceptionOrNull()?.let { error ->
            errorState.value = extractErrorMessage("Zprávu se nepodařilo předat.", error)
        }
        busyState.value = false
    }
}
