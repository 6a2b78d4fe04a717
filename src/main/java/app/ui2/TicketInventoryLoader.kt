/*
 * Requests one page of the ticket inventory for a division, an event and an arrival date range. It
 * stores either the page or an error message in shared state, then clears isLoading.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.OrganizationEntity
import cz.valrator.kontrola.data.TicketInventoryPageDto
import cz.valrator.kontrola.data.TicketWorkshopEventDto
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

class TicketInventoryLoader(
    val app: M131Application, val divisionId: OrganizationEntity,
    val eventId: TicketWorkshopEventDto, val arrivalDateFrom: String,
    val arrivalDateTo: String, val pageIndex: Int,
    val page: MutableState<TicketInventoryPageDto?>, val loadError: MutableState<String?>,
    val isLoading: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        runCatching {
            app.repository.ticketInventory(
                divisionId.id,
                eventId.id,
                arrivalDateFrom,
                arrivalDateTo,
                pageIndex
            )
        }.onSuccess {
            page.value = it
        }.onFailure {
            // Cancellation is rethrown, so in that case isLoading is not cleared here and the page
            // and error keep their previous values.
            if (it is CancellationException) throw it
            loadError.value = extractErrorMessage(
                it as Exception,
                "Evidence jednotlivých jízdenek se nepodařila načíst.",
                null
            )
        }
        // This line sits outside runCatching, so it runs after both a loaded page and a handled
        // error.
        isLoading.value = false
    }
}
