/*
 * Suspend action that creates a ticket package through the repository. On success it builds a
 * Czech summary and passes it, with the form states, to TemplateActions.launchCreate. On failure
 * it writes an error text to errorState. busyState is set to false at the end, and also just
 * before a cancellation is rethrown.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.OrganizationEntity
import cz.valrator.kontrola.data.TicketPackageCreateRequest
import cz.valrator.kontrola.data.TicketWorkshopEventDto
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

class TicketPackageIssuer(
    private val application: M131Application,
    private val organization: OrganizationEntity,
    private val dto: TicketWorkshopEventDto,
    private val request: TicketPackageCreateRequest,
    private val organization2: OrganizationEntity,
    private val scope: CoroutineScope,
    private val loadingState: MutableState<Any?>,
    private val errorState: MutableState<Any?>,
    private val label2: String,
    private val resultState: MutableState<Any?>,
    private val packageState: MutableState<Any?>,
    private val issueState: MutableState<Any?>,
    private val successState: MutableState<Any?>,
    private val busyState: MutableState<Any?>
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(coroutineScope: CoroutineScope) {
        // runCatching also traps CancellationException, which is why onFailure checks for it
        // before treating the failure as an error.
        val result = runCatching {
            application.repository.createTicketPackage(
                organizationId = organization.id,
                eventId = dto.id,
                request = request
            )
        }
        result
            .onSuccess { response ->
                val note = if (response.generationQueued) {
                    "PDF a ZIP se připravují."
                } else {
                    "Automatické zpracování nebylo zařazeno; soubory vzniknou při stažení."
                }
                // The note depends on generationQueued; for example, total 12 with
                // generationQueued true yields "Vydáno 12 jízdenek. PDF a ZIP se připravují."
                val message = "Vydáno ${response.ticketPackage.total} jízdenek. $note"
                TemplateActions.launchCreate(organization2, scope, loadingState, errorState, application, label2, resultState, packageState, issueState, successState, message)
            }
            .onFailure { failure ->
                if (failure is CancellationException) {
                    // Cleared here because rethrowing skips the reset at the end of invoke;
                    // rethrowing keeps the coroutine's cancellation from being swallowed as an
                    // ordinary error.
                    busyState.value = false
                    throw failure
                }
                errorState.value = extractErrorMessage(
                    failure as Exception,
                    "Balíček jízdenek se nepodařilo vydat.",
                    null
                )
            }
        busyState.value = false
    }
}
