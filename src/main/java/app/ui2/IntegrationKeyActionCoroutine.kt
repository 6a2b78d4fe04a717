/*
 * Runs one integration-key operation against application.repository for a single client, chosen by
 * the action string. "issue" and "rotate" write the returned token into tokenText as a one-time
 * message. "revoke" and "approve" leave tokenText unchanged, and an unrecognised action does
 * nothing.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.SystemIntegrationClientDto
import cz.valrator.kontrola.data.IntegrationTokenResultDto

internal class IntegrationKeyActionCoroutine(
    val action: String,
    val application: M131Application,
    val clientDto: SystemIntegrationClientDto,
    val params: Map<String, Any?>,
    val tokenText: MutableState<String?>,
) : suspend () -> Unit {
    override suspend fun invoke() {
        val repository = application.repository
        val clientId = clientDto.id
        when (action) {
            "issue" -> {
                val result: IntegrationTokenResultDto = repository.issueSystemIntegrationKey(clientId, params)
                tokenText.value = "Nový klíč (zobrazí se jen nyní): ${result.token}"
            }

            "rotate" -> {
                // getValue throws NoSuchElementException when key_id is absent. The key is then
                // removed from the map sent as the request body.
                val keyId = params.getValue("key_id").toString()
                val result: IntegrationTokenResultDto = repository.rotateSystemIntegrationKey(
                    integrationId = clientId,
                    keyId = keyId,
                    body = (params - "key_id") as Map<String, Any>,
                )
                tokenText.value = "Nový klíč (zobrazí se jen nyní): ${result.token}"
            }

            "revoke" -> {
                val keyId = params.getValue("key_id").toString()
                repository.revokeSystemIntegrationKey(
                    integrationId = clientId,
                    keyId = keyId,
                    body = (params - "key_id") as Map<String, Any>,
                )
            }

            "approve" -> repository.updateSystemIntegrationClient(clientId, params)
        }
    }
}
