/*
 * Fetches one integration's detail for an organization through the application's repository and
 * publishes the outcome into three Compose state holders. Success fills detailState; failure
 * stores errorMessage() of the thrown error in errorState.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.IntegrationDetailDto
import cz.valrator.kontrola.data.OrganizationEntity

class IntegrationDetailLoader(
    val application: M131Application,
    val entity: OrganizationEntity,
    val integrationId: String,
    val detailState: MutableState<IntegrationDetailDto?>,
    val errorState: MutableState<String?>,
    val loadingState: MutableState<Boolean>,
) {
    suspend fun load() {
        runCatching {
            application.repository
            .governance
            .integration(entity.id, integrationId)
        }
        .onSuccess { detail -> detailState.value = detail }
        .onFailure { error -> errorState.value = error.errorMessage() }
        // Runs after either branch, so loading ends whatever the outcome; on failure detailState
        // keeps its previous value.
        loadingState.value = false
    }
}
