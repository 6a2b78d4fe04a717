/*
 * Fetches an organization's integration list through the application's governance repository and
 * writes the outcome into the caller's Compose states. Exactly one of integrations or error is
 * set, and loading is cleared afterward in both cases.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.IntegrationListDto
import cz.valrator.kontrola.data.OrganizationEntity

internal suspend fun IntegrationsLoader(
    application: M131Application,
    organization: OrganizationEntity,
    integrations: MutableState<IntegrationListDto?>,
    error: MutableState<String?>,
    loading: MutableState<Boolean>
) {
    runCatching { application.repository.governance.integrations(organization.id) }
        .onSuccess { integrations.value = it }
        .onFailure { error.value = it.errorMessage() }
    loading.value = false
}
