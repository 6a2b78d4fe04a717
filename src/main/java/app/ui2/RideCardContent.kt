/*
 * Draws one of two kinds of card content, chosen by the public constructor used: one monospace
 * line from a list of strings, or a summary of one reserved train ride. The private constructor
 * stores a variant flag with the data, and Content casts the data back according to that flag.
 */
package app.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.data.PublicReservationJourneyRideDto

/**
 * Variant 0 is set only by the list constructor and variant 1 only by the ride constructor.
 */
class RideCardContent private constructor(val variant: Int, val index: Int, val data: Any) {
    constructor(index: Int, value: List<String>) : this(0, index, value)
    constructor(index: Int, ride: PublicReservationJourneyRideDto) : this(1, index, ride)
    @Composable
    fun Content() {
        if (variant == 0) {
            val value = data as List<String>
            // index must lie inside the list, or this line throws IndexOutOfBoundsException.
            Text(text = value[index], fontFamily = FontFamily.Monospace, style = MaterialTheme.typography.bodySmall)
        } else {
            val ride = data as PublicReservationJourneyRideDto
            Column(modifier = Modifier.fillMaxWidth().padding(10.dp)) {
                // index is zero-based, so the first ride is labelled "1.".
                Text("${(index + 1)}. vlak · ${BoardingValidator.formatDateTime(ride.startsAt)}", fontWeight = FontWeight.Bold)
                if (!ride.route.isBlank()) Text(ride.route)
                // A null or blank label is replaced by "Neuvedeno", and the same rule holds for
                // the alighting label below.
                Text("Nástup: ${ride.boardingLabel?.takeIf { !it.isBlank() } ?: "Neuvedeno"}")
                Text("Výstup: ${ride.alightingLabel?.takeIf { !it.isBlank() } ?: "Neuvedeno"}")
                // The seat line appears only when seats exist, and each seat is written as
                // vehicle-seat, with the seats joined by ", ".
                if (ride.seats.isNotEmpty()) {
                    Text(
                        text = "Místa: ${ride.seats.joinToString { "${it.vehicle}-${it.seat}" }}",
                        color = BookingScreenUtils.ContentColor,
                        fontWeight = FontWeight.Bold,
                    )
                }
                Text("${ride.totalTickets} jízdenek · ${BookingScreenUtils.formatCzk(ride.totalAmountCzk)}")
            }
        }
    }
}
