/*
 * Saves a fundraising reward and, on success, closes the editor and reloads the fundraising data.
 * The repository call runs inside runCatching; success clears rewardTarget, posts a confirmation
 * and hands the shared loading, error and list states to reloadFundraising, while failure writes a
 * message to error. saving is reset in both cases.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.FundraisingRewardSaveRequest
import kotlinx.coroutines.CoroutineScope

suspend fun FundraisingRewardSave(
    repository: cz.valrator.kontrola.M131Application,
    organizationToken: String,
    target: RewardEditorTarget,
    request: FundraisingRewardSaveRequest,
    rewardTarget: MutableState<RewardEditorTarget?>,
    rewardMessage: MutableState<String?>,
    token: String,
    scope: CoroutineScope,
    loading: MutableState<*>,
    error: MutableState<String?>,
    organizationId: String,
    campaigns: MutableState<*>,
    rewards: MutableState<*>,
    campaignId: String,
    selectedCampaign: MutableState<*>,
    saving: MutableState<Boolean>
) {
    runCatching {
        // A target without a reward passes a null reward id here.
        repository.repository.saveFundraisingReward(
            organizationToken,
            target.campaignId,
            target.reward?.id,
            request
        )
    }.onSuccess {
        rewardTarget.value = null
        rewardMessage.value = "Odměna byla uložena."
        reloadFundraising(
            token,
            scope,
            loading,
            error,
            repository,
            organizationId,
            campaigns,
            rewards,
            campaignId,
            selectedCampaign
        )
    }.onFailure {
        error.value = failureMessage("Odměnu se nepodařilo uložit.", it)
    }
    saving.value = false
}
