/*
 * Stores a ticket template as an organization's default through the repository. On success it
 * calls launchCreate for the session organization with a message naming the template. On failure
 * it writes an extracted or fallback error message into the error state. Afterwards saving is
 * reset to false.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.OrganizationEntity
import cz.valrator.kontrola.data.TicketWorkshopTemplateDto
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

suspend fun setDefaultTemplate(app: M131Application, organization: OrganizationEntity, template: TicketWorkshopTemplateDto, sessionOrganization: OrganizationEntity, scope: CoroutineScope, loading: MutableState<Boolean>, error: MutableState<String?>, token: String, message: MutableState<String?>, packageCode: MutableState<String>, billed: MutableState<Boolean>, submitting: MutableState<Boolean>, saving: MutableState<Boolean>) {
        runCatching { app.repository.setDefaultTicketTemplate(organization.id, template.id) }
            .onSuccess {
                launchCreate(sessionOrganization, scope, loading, error, app, token, message, packageCode, billed, submitting, "Výchozí šablona spolku: ${template.name}.")
            }
            .onFailure {
                // Rethrowing keeps coroutine cancellation from being treated as a save failure,
                // and it also skips resetting saving.
                if (it is CancellationException) throw it
                error.value = (it as Exception).extractErrorMessage("Výchozí šablonu se nepodařilo uložit.", null)
            }
        saving.value = false
}
