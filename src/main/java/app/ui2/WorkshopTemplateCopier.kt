/*
 * Copies a workshop template into a studio ticket template for the organization. On success it
 * stores the template, raises copyFlag, clears the error and starts TicketScreens.launchCreate for
 * targetOrganization with the state holders passed in. Failures other than cancellation become an
 * error message, and busyState is cleared afterwards in both of those cases.
 */
package app.ui2

import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.OrganizationEntity
import cz.valrator.kontrola.data.TicketWorkshopTemplateDto
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import v0.MutableState

internal class WorkshopTemplateCopier(
    private val application: M131Application,
    private val organization: OrganizationEntity,
    private val templateName: String,
    private val workshopTemplate: TicketWorkshopTemplateDto,
    private val resultState: MutableState<TicketWorkshopTemplateDto?>,
    private val copyFlag: MutableState<Boolean>,
    private val errorState: MutableState<String?>,
    private val targetOrganization: OrganizationEntity,
    private val scopeArg: CoroutineScope,
    private val loadingState: MutableState<Boolean>,
    private val copyNote: String,
    private val stateA: MutableState<String>,
    private val stateB: MutableState<String>,
    private val stateC: MutableState<String>,
    private val stateD: MutableState<String>,
    private val busyState: MutableState<Boolean>,
) {
    suspend fun copy() {
        runCatching {
            application.repository.createStudioTicketTemplate(organization.id, templateName, workshopTemplate.id).template
        }.onSuccess { template ->
            resultState.value = template
            copyFlag.value = true
            errorState.value = null
            TicketScreens.launchCreate(targetOrganization, scopeArg, loadingState, errorState, application, copyNote, stateA, stateB, stateC, stateD, "Kopie patří pouze této akci.")
        }.onFailure {
            // runCatching also catches coroutine cancellation, so it is rethrown here to keep
            // cancellation working; in that case busyState is left as it is.
            if (it is CancellationException) throw it
            errorState.value = (it as Exception).extractErrorMessage("Šablonu se nepodařilo zkopírovat.")
        }
        // This line runs only after a success or after a failure that was not a cancellation.
        busyState.value = false
    }
}
