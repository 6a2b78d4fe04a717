/*
 * Fetches the marketing campaign list from the repository into Compose state, setting the loading
 * flag around the call and recording an error message on failure.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.SystemMarketingCampaignListDto

class LoadCampaigns(
    private val application: M131Application,
    private val loadingState: MutableState<Boolean>,
    private val errorState: MutableState<String?>,
    private val campaignsState: MutableState<SystemMarketingCampaignListDto?>
) {
    suspend fun load() {
        loadingState.value = true
        // Clearing the old error first keeps a successful retry from showing a stale message.
        errorState.value = null

        try {
            val targetState = campaignsState
            val result: SystemMarketingCampaignListDto = application.repository.systemMarketingCampaigns()
            targetState.value = result

            // The finally block still runs after this return, so loading ends on success too.
            return
        } catch (ex: Exception) {
            // The previous campaign list is kept; only the error is set.
            errorState.value = extractErrorMessage(ex, "Propagace se nepodařilo načíst.", null)
        } finally {
            loadingState.value = false
        }
    }
}
