/*
 * Handles a tap on a workshop event. It marks the event as the selected ticket, resets the
 * inventory, source, loading, error and dialog states, and then starts a submit through
 * TicketScreens.launchSubmit with the event, two empty strings and mode 1.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.OrganizationEntity
import cz.valrator.kontrola.data.TicketWorkshopEventDto
import kotlinx.coroutines.CoroutineScope

class TicketWorkshopEventHandler(
    private val entity: OrganizationEntity,
    private val stateHolder: CoroutineScope,
    private val application: M131Application,
    private val selectedTicketState: MutableState<Any?>,
    private val inventoryState: MutableState<Any?>,
    private val sourceState: MutableState<Any?>,
    private val loadingState: MutableState<Any?>,
    private val errorState: MutableState<Any?>,
    private val dialogState: MutableState<Any?>,
    private val refreshState: MutableState<Any?>
) : Function1<TicketWorkshopEventDto, Unit> {
    override operator fun invoke(p1: TicketWorkshopEventDto) {
        val tapSummary = p1
        // The selection is set before the reset and the launch, so the submit and the UI both see
        // the new event.
        selectedTicketState.value = tapSummary
        // Clearing these values stops data left from a previously selected event from showing
        // beside the new one.
        inventoryState.value = null
        sourceState.value = ""
        // loadingState is reset to an empty string, not a Boolean.
        loadingState.value = ""
        errorState.value = null
        dialogState.value = null
        TicketScreens.launchSubmit(entity, stateHolder, refreshState, dialogState, application, inventoryState, tapSummary, "", "", 1)
    }
}
