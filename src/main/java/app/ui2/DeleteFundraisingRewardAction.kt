/*
 * Deletes one fundraising reward through the application's html client and reports the outcome
 * through Compose state holders. On success it sets a confirmation message and calls launchSubmit
 * with the keys, scope and holders it was built with. On failure it writes a formatted error
 * instead. The busy flag is set to false after either outcome.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.FundraisingCampaignDto
import cz.valrator.kontrola.data.FundraisingRewardDto
import kotlinx.coroutines.CoroutineScope

internal class DeleteFundraisingRewardAction(
    private val application: M131Application,
    private val campaignId: String,
    private val campaign: FundraisingCampaignDto,
    private val reward: FundraisingRewardDto,
    private val messageState: MutableState<String?>,
    private val rewardsKey: String,
    private val listScope: CoroutineScope,
    private val dataState: MutableState<Any?>,
    private val errorState: MutableState<String?>,
    private val campaignSlug: String,
    private val listState: MutableState<Any?>,
    private val detailState: MutableState<Any?>,
    private val reloadKey: String,
    private val refreshState: MutableState<Any?>,
    private val busyState: MutableState<Boolean?>,
)
    : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        // runCatching catches every Throwable, including coroutine cancellation, so a cancelled
        // delete also takes the onFailure path and still reaches the busy reset.
        runCatching { application.html.deleteFundraisingReward(campaignId, campaign.id, reward.id) }.onSuccess {
            messageState.value = "Odměna byla odebrána."
            // The follow-up submit reuses the holders passed in, with three of them cast to the
            // element types launchSubmit takes.
            launchSubmit(
                rewardsKey,
                listScope,
                dataState as MutableState<Boolean>,
                errorState,
                application,
                campaignSlug,
                listState as MutableState<ManagedFundraisingPaymentsDto?>,
                detailState as MutableState<Int>,
                reloadKey,
                refreshState
            )
        }.onFailure {
            errorState.value = app.ui2.errorMessage("Odměnu se nepodařilo odebrat.", it)
        }
        // Runs after both branches, so the busy flag is cleared whether the delete succeeded or
        // not.
        busyState.value = false
    }
}
