/*
 * Reloads an organization's integration client and reports the outcome through separate client,
 * message and error states.
 */
package app.ui2

import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.IntegrationClientDto
import cz.valrator.kontrola.data.OrganizationEntity
import androidx.compose.runtime.MutableState

internal suspend fun refreshClients(
    application: M131Application,
    entity: OrganizationEntity,
    filter: String?,
    clientState: MutableState<IntegrationClientDto?>,
    messageState: MutableState<String?>,
    errorState: MutableState<String?>,
) {
    // A null filter makes filter!! throw inside runCatching, so it is reported through errorState
    // like any failed request.
    runCatching { application.repository.governance.integration(entity.id, filter!!) }
        .onSuccess { clientState.value = it.client; messageState.value = "Přehled klíčů byl obnoven." }
        .onFailure { errorState.value = ErrorMessages.errorMessage(it) }
}
