/*
 * Fetches the governance dashboard for one organization and reports the outcome through the
 * Compose states it was given: the dashboard on success, a message on failure, then the loading
 * flag.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.GovernanceDashboardDto
import cz.valrator.kontrola.data.OrganizationEntity

internal class GovernanceDashboardLoader(
    private val application: M131Application,
    private val entity: OrganizationEntity,
    private val dashboardState: MutableState<GovernanceDashboardDto?>,
    private val errorState: MutableState<String?>,
    private val loadingState: MutableState<Boolean>,
) {
    internal suspend fun load() {
        // A failure leaves dashboardState as it was, and a success leaves errorState as it was;
        // neither state is reset here.
        runCatching { application.repository.governance.dashboard(entity.id) }
            .onSuccess { dashboardState.value = it }
            .onFailure { exception -> errorState.value = exception.errorMessage() }
        // Runs after either outcome, so loading ends whether the fetch returned or threw.
        loadingState.value = false
    }
}
