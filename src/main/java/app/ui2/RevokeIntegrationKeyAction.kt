/*
 * Revokes one integration key through the governance repository, using the reason and description
 * from the given states, then updates UI state. Failures other than cancellation become an error
 * message and stop early. Success sets a status message, clears the submitting marker and the
 * description, and starts a reload of the client list in the given scope.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.IntegrationClientDto
import cz.valrator.kontrola.data.IntegrationKeyDto
import cz.valrator.kontrola.data.IntegrationKeyRevokeRequest
import cz.valrator.kontrola.data.OrganizationEntity
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

internal suspend fun revokeIntegrationKeyAction(
    application: M131Application,
    entity: OrganizationEntity,
    client: IntegrationClientDto,
    key: IntegrationKeyDto,
    reason: MutableState<String?>,
    descriptionState: MutableState<String?>,
    statusState: MutableState<String?>,
    submittingState: MutableState<Int?>,
    scope: CoroutineScope,
    clients: MutableState<List<IntegrationClientDto>>,
    loading: MutableState<Boolean>,
    errorState: MutableState<String?>,
) {
    // runCatching also traps coroutine cancellation, so a cancelled revoke is rethrown below
    // instead of taking the error path.
    val result = runCatching {
        val repository = application.repository.governance
        // A null reason or description is sent as an empty string rather than left out.
        val request = IntegrationKeyRevokeRequest(reason.value.orEmpty(), descriptionState.value.orEmpty())
        repository.revokeIntegrationKey(entity.id, client.id, key.id, request)
    }
    val error = result.exceptionOrNull()
    if (error is CancellationException) throw error
    // Leaves submittingState and the description as they were, so the user can retry with the same
    // input.
    if (error != null) {
        errorState.value = ErrorMessages2.errorMessage(error)
        return
    }
    statusState.value = "Klíč byl odvolán."
    submittingState.value = null
    descriptionState.value = ""
    // Reloads the client list so the revoked key's new state appears.
    startIntegrationClientLoad(scope, application, entity, clients, loading, errorState)
}
