/*
 * Fetches the public fundraising campaigns for one campaign id from the application's repository
 * and writes the outcome into Compose states: the list on success, an error text on failure.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.FundraisingCampaignDto

class FundraisingLoader(
    private val application: M131Application,
    private val campaignId: String,
    private val campaigns: MutableState<List<FundraisingCampaignDto>>,
    private val errorMessage: MutableState<String?>,
    private val loading: MutableState<Boolean>,
) {
    suspend fun load() {
        val result = runCatching { application.repository.publicFundraisingCampaigns(campaignId) }
        result.onSuccess { campaigns.value = it }
        result.exceptionOrNull()?.let { errorMessage.value = errorMessage("Sbírky se nepodařilo načíst.", it) }
        // This runs after either outcome, so the loading flag is cleared even when the fetch
        // failed.
        loading.value = false
    }
}
