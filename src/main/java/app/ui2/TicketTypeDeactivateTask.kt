/*
 * Deactivates a ticket type in an organization's workshop and updates the editor states from the
 * outcome. On success the edited type is cleared. TicketScreens.launchCreate then receives the
 * workshop organization, scope and ticket-list states, plus a message that includes the number of
 * revoked tickets. On failure, a message taken from the error, with a fixed fallback text, goes
 * into the error state.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.OrganizationEntity
import cz.valrator.kontrola.data.TicketWorkshopTicketTypeDto
import kotlinx.coroutines.CoroutineScope

internal suspend fun deactivateTicketType(
    application: M131Application,
    organization: OrganizationEntity,
    workshopHolder: TicketTypeEditorTarget,
    ticketType: TicketWorkshopTicketTypeDto,
    ticketTypeState: MutableState<TicketWorkshopTicketTypeDto?>,
    workshopOrganization: OrganizationEntity,
    coroutineScope: CoroutineScope,
    statusState: MutableState<*>,
    errorMessageState: MutableState<String?>,
    statusText: String,
    ticketsState: MutableState<Boolean>,
    ticketsFilterState: MutableState<Boolean>,
    ticketsLoadState: MutableState<*>,
    ticketsUpdateState: MutableState<Boolean>,
    busyState: MutableState<Boolean>,
) {
    runCatching {
        // The three ids come from the organization, the workshop holder's event and the ticket
        // type.
        application.repository.deactivateTicketType(
            organizationId = organization.id,
            workshopId = workshopHolder.event.id,
            typeId = ticketType.id,
        )
    }.onSuccess { response ->
        ticketTypeState.value = null
        // The message interpolates response.revokedTickets from the deactivation response.
        TicketScreens.launchCreate(
            workshopOrganization, coroutineScope, statusState,
            errorMessageState, application, statusText, ticketsState,
            ticketsFilterState, ticketsLoadState, ticketsUpdateState,
            "Typ byl odebrán; zneplatněno ${response.revokedTickets} jízdenek.",
        )
    }.onFailure { error ->
        errorMessageState.value =
            (error as Exception).extractErrorMessage("Typ jízdenky se nepodařilo odebrat.", null)
    }
    // The busy flag is cleared after the request succeeds or fails.
    busyState.value = false
}
