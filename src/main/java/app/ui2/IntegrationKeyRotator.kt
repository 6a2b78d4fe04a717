/*
 * Rotates one API key of an integration client, reveals the result and reloads the client list.
 * The request carries the key's rotate operation token, the validity days and the typed reveal
 * reason. A failure only writes a described error and leaves every form state as it was.
 */
package app.ui2

import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.IntegrationClientDto
import cz.valrator.kontrola.data.IntegrationKeyDto
import cz.valrator.kontrola.data.IntegrationKeyRevealDto
import cz.valrator.kontrola.data.IntegrationKeyRotateRequest
import cz.valrator.kontrola.data.OrganizationEntity
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import app.ui2.startIntegrationClientLoad as reloadIntegrationClients

internal suspend fun integrationKeyRotator(
    app: M131Application,
    entity: OrganizationEntity,
    client: IntegrationClientDto,
    apiKey: IntegrationKeyDto,
    validityDays: MutableState<String>,
    revealReason: MutableState<String>,
    revealed: MutableState<IntegrationKeyRevealDto?>,
    rotatingKey: MutableState<IntegrationKeyDto?>,
    scope: CoroutineScope,
    clients: MutableState<List<IntegrationClientDto>>,
    loading: MutableState<Boolean>,
    error: MutableState<String?>,
) {
    // A blank or non-integer validity field sends 180. For example, "abc" gives 180, while "90"
    // gives 90.
    runCatching {
        app.repository.governance.rotateIntegrationKey(
            entity.id,
            client.id,
            apiKey.id,
            IntegrationKeyRotateRequest(
                apiKey.rotateOperationToken,
                2,
                validityDays.value.toIntOrNull() ?: 180,
                revealReason.value,
            ),
        )
    }.onSuccess { rotation ->
        revealed.value = rotation
        // Clearing the target key and the reason closes the rotation form. The reload is handed
        // the passed scope only after revealed is set.
        rotatingKey.value = null
        revealReason.value = ""
        reloadIntegrationClients(scope, app, entity, clients, loading, error)
    }.onFailure {
        error.value = describeError(it)
    }
}
