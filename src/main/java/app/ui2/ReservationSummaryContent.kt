/*
 * Renders a one-row reservation summary for an event: the left column shows the reservation and
 * ticket counts, the right column the paid seats and the count awaiting payment.
 */
package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.data.ReservationEventDetailDto
import app.ui2.lightSurface as SurfaceColor
import app.ui2.colorError as ErrorColor

/**
 * ticketCount and paidSeatCount are shown as passed in; only the reservation count and the unpaid
 * count are read from event.
 */
@Composable
fun ReservationSummaryContent(
    event: ReservationEventDetailDto,
    ticketCount: Int,
    paidSeatCount: Int,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        Column {
            Text(
                text = "${event.reservations.size} rezervací",
                fontWeight = FontWeight.Bold,
            )
            Text(
                text = "$ticketCount jízdenek",
                color = SurfaceColor,
            )
        }
        Column(
            horizontalAlignment = Alignment.End,
        ) {
            Text(
                text = "$paidSeatCount zaplaceno",
                fontWeight = FontWeight.Bold,
            )
            // The unpaid count uses the error color only when it is above zero; zero or a negative
            // value uses the surface color, like the ticket line.
            val awaitingPayment = event.event.unpaidCount
            Text(
                text = "$awaitingPayment čeká na platbu",
                color = if (awaitingPayment > 0) ErrorColor else SurfaceColor,
            )
        }
    }
}
