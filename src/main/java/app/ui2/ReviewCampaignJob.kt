/*
 * Submits a review decision for one campaign through the application's repository and reports
 * progress through caller-owned Compose state. The run method raises the loading flag and clears
 * any old error before the call. A success stores the server message and bumps the counter, while
 * a failure stores an extracted message.
 */
package app.ui2

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application

class ReviewCampaignJob(
    val application: M131Application,
    val campaignId: String,
    val decision: String,
    val loadingState: MutableState<Boolean?>,
    val errorState: MutableState<String?>,
    val messageState: MutableState<String?>,
    val attemptCount: MutableIntState,
) {
    suspend fun run() {
        loadingState.value = true
        errorState.value = null
        try {
            try {
                val response = application.repository.reviewSystemMarketingCampaign(campaignId, decision)
                messageState.value = response.message
                attemptCount.intValue += 1
            } catch (error: Exception) {
                errorState.value = extractErrorMessage(error, "Rozhodnutí se nepodařilo uložit.", null)
            }
        } finally {
            loadingState.value = false
        }
    }
}
