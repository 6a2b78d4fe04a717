/*
 * Saves an integration client from form state. It sets state to true, clears errorState and builds
 * an IntegrationClientSaveRequest. It then creates a client when existingClientState is null and
 * updates that client otherwise. On success the saved client replaces existingClientState,
 * clientIdState is emptied and onSaved is called; on failure errorState gets the described error.
 * In both cases state is set back to false afterwards.
 */
package app.ui2

import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.IntegrationClientDto
import cz.valrator.kontrola.data.IntegrationClientSaveRequest
import cz.valrator.kontrola.data.OrganizationEntity
import kotlinx.coroutines.CoroutineScope

class SaveIntegrationClient(
    val state: v0.V_2<Boolean>,
    val errorState: v0.V_2<String?>,
    val nameState: v0.V_2<String>,
    val titleState: v0.V_2<String>,
    val descriptionState: v0.V_2<String>,
    val membersState: v0.V_2<Set<String>>,
    val emailState: v0.V_2<String>,
    val allowedOrganizationsState: v0.V_2<String>,
    val enabledState: v0.V_2<Boolean>,
    val activeState: v0.V_2<Boolean>,
    val clientIdState: v0.V_2<String>,
    val application: M131Application,
    val organization: OrganizationEntity,
    val existingClientState: v0.V_2<IntegrationClientDto?>,
    val onSaved: (IntegrationClientDto) -> Unit,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        state.value = true
        errorState.value = null
        // membersState becomes a list in the set's own iteration order. Each line of the email and
        // allowed-organization texts is trimmed before blanks are dropped, so "one\n  \n two "
        // yields one and two.
        val request = IntegrationClientSaveRequest(
            nameState.value,
            titleState.value,
            descriptionState.value,
            membersState.value.toList(),
            // one entry per non-empty line
            emailState.value.lineSequence().map { it.trim() }.filter { it.isNotEmpty() }.toList(),
            allowedOrganizationsState.value.lineSequence().map { it.trim() }.filter { it.isNotEmpty() }.toList(),
            enabledState.value,
            activeState.value,
            clientIdState.value,
        )
        // runCatching turns any Throwable from create or update into a failure result instead of
        // letting it propagate out of invoke.
        val result = runCatching {
            val existing = existingClientState.value
            if (existing == null) {
                application.container().governance
                    .createIntegration(organization.id, request)
            } else {
                application.container().governance
                    .updateIntegration(organization.id, existingClientState.value!!.id, request)
            }
        }
        result.onSuccess { saved ->
            existingClientState.value = saved
            clientIdState.value = ""
            onSaved(saved)
        }
        val error = result.exceptionOrNull()
        if (error != null) {
            errorState.value = ErrorMessages.describe(error)
        }
        state.value = false
    }
}
