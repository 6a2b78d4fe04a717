/*
 * Fetches the ticket workshop for an organization and ticket reference, keyed also by the current
 * reservation status setting. On success it stores the workshop, applies the given default
 * template and keeps the mode off the templates tab when templates can't be managed. On failure it
 * stores an error message. The loading flag is cleared afterwards in both cases.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.OrganizationEntity
import cz.valrator.kontrola.data.TicketWorkshopDto

internal class TicketWorkshopLoader(
    private val application: M131Application,
    private val organization: OrganizationEntity,
    private val ticketRef: String,
    private val settingsState: MutableState<ReservationStatus>,
    private val defaultTemplate: String?,
    private val workshopState: MutableState<TicketWorkshopDto?>,
    private val templateState: MutableState<String?>,
    private val modeState: MutableState<TicketTab>,
    private val errorState: MutableState<String?>,
    private val loadingState: MutableState<Boolean>
) {
    suspend fun load() {
        // settingsState is read when load runs, so the request uses whichever status is set at
        // that moment.
        runCatching { application.repository.ticketWorkshop(organization.id, settingsState.value.wireName, ticketRef) }
            .onSuccess {
                workshopState.value = it
                // A null defaultTemplate leaves the current templateState untouched.
                defaultTemplate?.let { selected -> templateState.value = selected }
                // Only the TEMPLATES tab is redirected; any other current tab stays as it is.
                if (!it.canManageTemplates && modeState.value == TicketTab.TEMPLATES) {
                    modeState.value = TicketTab.ISSUE
                }
            }
            .onFailure { error -> errorState.value = extractErrorMessage(error as Exception, "Dílna jízdenek se nepodařila načíst.", null) }
        loadingState.value = false
    }
}
