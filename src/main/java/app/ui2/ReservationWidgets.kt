package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import cz.valrator.kontrola.data.ReservationTicketTypeTotalDto
import cz.valrator.kontrola.data.ReservationTotalsDto

/** Small blocks of the reservation overview cards. */
object ReservationWidgets {
    /** The event's reservation, ticket and money totals. */
    @Composable
    fun ReservationEventStats(totals: ReservationTotalsDto, compact: Boolean) =
        BoardingValidator.ReservationTotalsSummary(totals, compact)

    /** One ticket type's counts and total amount on a line. */
    @Composable
    fun ReservationTicketTypeRow(ticketType: ReservationTicketTypeTotalDto) {
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            Text("${ticketType.reservationCount} rezervací · ${ticketType.quantity} ks")
            Text(BookingScreenUtils.formatCzk(ticketType.totalAmountCzk))
        }
    }
}
