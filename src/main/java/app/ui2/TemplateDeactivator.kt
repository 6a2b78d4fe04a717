/*
 * Deactivates a ticket template through the repository, then clears the selected template and
 * relaunches creation with a notice that reports how many tickets were revoked. The class is a
 * suspend function object, so it can be launched as a coroutine step. If the call fails, an error
 * message is written instead. The pending flag is cleared last.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.OrganizationEntity
import cz.valrator.kontrola.data.TicketWorkshopTemplateDto
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

class TemplateDeactivator(
    private val application: M131Application,
    private val organization: OrganizationEntity,
    private val template: TicketWorkshopTemplateDto,
    private val templateState: MutableState<TicketWorkshopTemplateDto?>,
    private val ownerOrganization: OrganizationEntity,
    private val scopeState: CoroutineScope,
    private val loadState: MutableState<Boolean>,
    private val errorMessageState: MutableState<String?>,
    private val templateName: String,
    private val dataState: MutableState<Any?>,
    private val resultState: MutableState<Any?>,
    private val saveState: MutableState<Any?>,
    private val createState: MutableState<Any?>,
    private val pendingState: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    /** Launched as a coroutine step (SubmitAction's template branch). */
    override suspend fun invoke(p1: CoroutineScope) = deactivate()

    suspend fun deactivate() {
        // Any exception from the call except cancellation is caught; the cast in onFailure assumes it is an Exception,
        // not some other Throwable.
        runCatching { application.repository.deactivateTicketTemplate(organization.id, template.id) }.onSuccess { response ->
            templateState.value = null
            // The notice carries revokedTickets from the response; all other states are passed to
            // launchCreate unchanged.
            launchCreate(ownerOrganization, scopeState, loadState, errorMessageState, application, templateName, dataState, resultState, saveState, createState, "Šablona byla odebrána; zneplatněno ${response.revokedTickets} jízdenek.")
        }.onFailure {
            // Cancellation is rethrown so the coroutine stops, which also skips resetting
            // pendingState.
            if (it is CancellationException) throw it
            errorMessageState.value = extractErrorMessage(it as Exception, "Šablonu se nepodařilo odebrat.", null)
        }
        pendingState.value = false
    }
}
