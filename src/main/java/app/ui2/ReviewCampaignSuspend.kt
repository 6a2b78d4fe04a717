/*
 * Submits a review decision for a system marketing campaign through the application's repository,
 * raising the loading flag while the request runs. On success it stores the returned message and
 * bumps refreshCounter so observers reload. On any Exception it stores an error text with a Czech
 * fallback instead. The loading flag is cleared in finally on both paths.
 */
package app.ui2

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application

internal class ReviewCampaignSuspend(
    private val application: M131Application,
    private val campaignId: String,
    private val decision: String,
    private val loadingState: MutableState<Boolean>,
    private val errorState: MutableState<String?>,
    private val messageState: MutableState<String?>,
    private val refreshCounter: MutableIntState
) {
    suspend operator fun invoke() {
        FareComposables.setToggle(loadingState, true)
        // Clearing the old error first keeps a stale failure from showing next to a fresh result.
        errorState.value = null
        try {
            messageState.value = application.repository.reviewSystemMarketingCampaign(campaignId, decision).message
            // The counter only moves after a successful call, so a failed review triggers no
            // reload.
            refreshCounter.intValue = refreshCounter.intValue + 1
        } catch (exception: Exception) {
            errorState.value = BookingScreenUtils.extractErrorMessage(exception, "Rozhodnutí se nepodařilo uložit.", null as String?)
        } finally {
            FareComposables.setToggle(loadingState, false)
        }
    }
}
