/*
 * Coroutine body that submits a fundraising campaign and its attachments through the application
 * repository, then updates the caller's Compose state from the outcome. On success it clears
 * lastError, puts a fixed message in successState and starts launchSubmit with the remaining
 * states. On failure it writes a formatted message to errorMessage.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.FundraisingCampaignDto
import kotlinx.coroutines.CoroutineScope

class SubmitFundraisingCampaign(
    val application: M131Application,
    val token: String,
    val campaign: FundraisingCampaignDto,
    val attachments: List<Any>,
    val lastError: MutableState<Throwable?>,
    val successState: MutableState<String?>,
    val organizationName: String,
    val scope: CoroutineScope,
    val loadingState: MutableState<Boolean>,
    val errorMessage: MutableState<String?>,
    val note: String,
    val photoState: MutableState<Any>,
    val statusState: MutableState<Any>,
    val key: String,
    val busyState: MutableState<Any>,
    val submittingState: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // runCatching turns any exception from the repository call into a failure result, so the
        // exception does not leave the coroutine.
        val result = runCatching {
            application.repository.submitFundraisingCampaign(token, campaign.id, attachments as List<String>)
        }
        result.onSuccess {
            lastError.value = null
            successState.value = "Sbírka byla odeslána superadminovi ke kontrole."
            launchSubmit(
                organizationName,
                scope,
                loadingState,
                errorMessage,
                application,
                note,
                photoState as MutableState<ManagedFundraisingPaymentsDto?>,
                statusState as MutableState<Int>,
                key,
                busyState
            )
        }
        result.onFailure { error ->
            errorMessage.value = errorMessage("Sbírku se nepodařilo odeslat.", error)
        }
        // This runs after either branch, so the submitting flag is reset whether the call
        // succeeded or failed.
        submittingState.value = false
    }
}
