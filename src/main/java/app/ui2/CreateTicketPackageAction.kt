/*
 * Issues a ticket package for an event through the store's remote service. It then records the
 * returned package as issued and links its id into the current preview.
 */
package app.ui2

import cz.valrator.kontrola.data.TicketPackageCreateRequest
import cz.valrator.kontrola.data.TicketWorkshopEventDto

class CreateTicketPackageAction(
    private val viewModel: TicketIssuanceStore,
    private val event: TicketWorkshopEventDto,
    private val request: TicketPackageCreateRequest,
) : suspend () -> Unit {
    override suspend fun invoke() {
        val state = viewModel.state
        // The flag is set before the call and cleared only on success, so a thrown call leaves it
        // set.
        state.value = state.value.copy(outcomeUnknown = true)
        val setup = viewModel.remote.issue(event.id, request)
        // State is read again because it may have changed while the call was suspended; a null
        // preview stays null.
        val current = state.value
        val ticketPackage = setup.ticketPackage
        state.value = current.copy(
            preview = current.preview?.copy(
                preparedCurrent = false,
                packageId = setup.ticketPackage.id,
            ),
            error = null,
            dirty = false,
            outcomeUnknown = false,
            issued = ticketPackage,
        )
    }
}
