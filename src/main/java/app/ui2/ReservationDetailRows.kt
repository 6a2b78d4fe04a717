/*
 * Supplies item keys and row content for lazy lists of ticket-type totals and of rides. Each row
 * draws two text lines, the second in the secondary colour.
 */
package app.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.data.ReservationRideSummaryDto
import cz.valrator.kontrola.data.ReservationTicketTypeTotalDto

/** One ticket type of one ride: the key joins both ids, as a type recurs on every ride. */
fun ticketTypeKey(): (ReservationTicketTypeTotalDto) -> Any = { "${it.rideId}-${it.ticketTypeId}" }

/**
 * Draws a ticket type's name and start time, then its reservation count, quantity and total amount
 * in CZK.
 */
fun ticketTypeRow(): @Composable LazyItemScope.(ReservationTicketTypeTotalDto) -> Unit = { total ->
    Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp)) {
        Text("${total.name} · ${total.startsAt}")
        Text(
            "Rezervací ${total.reservationCount}, kusů ${total.quantity}, celkem ${total.totalAmountCzk} Kč",
            color = secondaryTextColor,
        )
    }
}

/**
 * A ride's own id is enough as its key, because each ride appears once.
 */
fun rideKey(): (ReservationRideSummaryDto) -> Any = { it.id }

/**
 * Shows reserved seats against capacity, the free seats and the ride's status label.
 */
fun rideRow(): @Composable LazyItemScope.(ReservationRideSummaryDto) -> Unit = { ride ->
    Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp)) {
        Text("${ride.startsAt} · ${ride.route}")
        Text(
            "Obsazeno ${ride.reserved} z ${ride.capacity}, volno ${ride.remaining} · ${ride.statusLabel}",
            color = secondaryTextColor,
        )
    }
}
