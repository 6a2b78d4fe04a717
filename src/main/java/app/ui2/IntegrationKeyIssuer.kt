/*
 * Issues a new integration key for one client of an organization, using the client's issue token
 * and the entered name, lifetime and description. On success the returned key goes into
 * revealedKey for display, the description is cleared and a reload of the client list is started
 * in scope. On failure the error state receives a readable message. loading is set on entry and
 * cleared at the end on both paths, because runCatching keeps the exception from propagating.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.IntegrationClientDto
import cz.valrator.kontrola.data.IntegrationKeyIssueRequest
import cz.valrator.kontrola.data.IntegrationKeyRevealDto
import cz.valrator.kontrola.data.OrganizationEntity
import kotlinx.coroutines.CoroutineScope

suspend fun IntegrationKeyIssuer(application: M131Application, organization: OrganizationEntity, client: IntegrationClientDto, keyName: MutableState<String>, keyTtl: MutableState<String>, description: MutableState<String>, revealedKey: MutableState<IntegrationKeyRevealDto?>, scope: CoroutineScope, clients: MutableState<List<IntegrationClientDto>>, clientsLoading: MutableState<Boolean>, error: MutableState<String?>, loading: MutableState<Boolean>) {
    loading.value = true
    // Example: a keyTtl of "30" sends 30, while "30d" or an empty field sends 180.
    val result = runCatching {
        application.repository.governance.issueIntegrationKey(
            organization.id,
            client.id,
            IntegrationKeyIssueRequest(
                client.issueOperationToken,
                keyName.value,
                // Falls back to 180 days when the entered lifetime is not a number.
                keyTtl.value.toIntOrNull() ?: 180,
                description.value,
            ),
        )
    }
    if (result.isSuccess) {
        val issued = result.getOrThrow()
        revealedKey.value = issued
        description.value = ""
        startIntegrationClientLoad(scope, application, organization, clients, clientsLoading, error)
    }
    // exceptionOrNull is null on success, so this writes the error only after a failure.
    result.exceptionOrNull()?.let { error.value = it.adminErrorMessage() }
    loading.value = false
}
