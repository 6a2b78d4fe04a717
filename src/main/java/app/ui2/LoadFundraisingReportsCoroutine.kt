/*
 * Fetches the reports of one campaign by slug and campaign id and records the outcome in Compose
 * state. On success it stores the list and sets a loaded flag; on failure it stores a described
 * error with a fixed fallback message.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.FundraisingCampaignDto
import cz.valrator.kontrola.data.FundraisingReportListDto

suspend fun loadFundraisingReports(
    app: M131Application,
    slug: String,
    campaign: FundraisingCampaignDto,
    loadedReports: MutableState<FundraisingReportListDto?>,
    reportsLoaded: MutableState<Boolean>,
    error: MutableState<String?>,
    isLoading: MutableState<Boolean>
) {
    runCatching { app.repository.fundraisingReports(slug, campaign.id) }
        .onSuccess {
            loadedReports.value = it
            reportsLoaded.value = true
        }
        .onFailure { error.value = it.describeError("Zprávy se nepodařilo načíst.") }
    // Cleared after either outcome, so a failure never leaves the loading flag set.
    isLoading.value = false
}
