/*
 * Reloads an organization's fundraising overview into financeState. On failure, it writes a
 * message with a Czech fallback to errorState.
 */
package app.ui2

import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.OrganizationFundraisingOverviewDto
import androidx.compose.runtime.MutableState

internal class RefreshFinanceAction(
    private val application: M131Application,
    private val organizationId: String,
    private val financeState: MutableState<OrganizationFundraisingOverviewDto?>,
    private val errorState: MutableState<String?>,
    private val loadingState: MutableState<Boolean>
) {

    suspend fun refresh() {
        runCatching { application.repository.organizationFundraising(organizationId) }
            .onSuccess { response -> financeState.value = response }
            .onFailure { error -> errorState.value = messageOrDefault("Finance se nepodařilo obnovit.", error) }
        // Runs after either outcome, so the loading indicator stops whether or not the request
        // succeeded.
        loadingState.value = false
    }

}
