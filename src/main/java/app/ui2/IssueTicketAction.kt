/*
 * Handles a chosen issued ticket by recording its id, clearing any earlier error and launching
 * openIssuedTicket in the given scope with both states, so that call can update them.
 */
package app.ui2

import android.content.Context
import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.PublicIssuedTicketDto
import cz.valrator.kontrola.data.PublicReservationDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class IssueTicketAction(
    private val reservation: PublicReservationDto,
    private val scope: CoroutineScope,
    private val ticketIdState: MutableState<String?>,
    private val ticketErrorState: MutableState<String?>,
    private val application: M131Application,
    private val context: Context,
) : (PublicIssuedTicketDto) -> Unit {
    override fun invoke(ticket: PublicIssuedTicketDto) {
        // These updates run synchronously before the coroutine starts, so the UI shows the
        // selection at once.
        ticketIdState.value = ticket.id
        ticketErrorState.value = null
        scope.launch {
            openIssuedTicket(application, ticket, reservation, context, ticketErrorState, ticketIdState)
        }
    }
}
