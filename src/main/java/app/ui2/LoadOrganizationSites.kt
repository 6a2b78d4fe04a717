/*
 * Fetches the organization's site list from the governance repository, storing it or an error
 * message in the given states, then clears the loading flag.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.OrganizationEntity
import cz.valrator.kontrola.data.OrganizationSiteListDto

private suspend fun loadOrganizationSites(
    application: M131Application,
    entity: OrganizationEntity,
    sitesState: MutableState<OrganizationSiteListDto?>,
    errorState: MutableState<String?>,
    loadingState: MutableState<Boolean>,
) {
    runCatching { application.repository.governance.sites(entity.id) }
        .onSuccess { sitesState.value = it }
        .onFailure { errorState.value = ErrorMessages2.errorMessage(it) }
    // Runs after either outcome, so loading stops on success and on failure.
    loadingState.value = false
}
