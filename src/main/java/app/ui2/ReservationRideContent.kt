/*
 * Composable text fragments for the reservation screen's ride buttons and ride card. The class
 * holds the selected ride, which may be null, for the two selector labels. The other methods take
 * the ride as an argument. The card shows either whole-ride capacity or per-segment availability,
 * depending on whether segment data exists.
 */
package app.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Text
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import cz.valrator.kontrola.data.ReservationRideSummaryDto

class ReservationRideContent(
    private val selectedRide: ReservationRideSummaryDto?,
) {

    @Composable
    fun OutlinedButtonLabel() {
        // Uses RidePicker's start-time format, and shows the placeholder "Vyberte termín" when no
        // ride is selected.
        Text(selectedRide?.let { "${RidePicker.formatStartsAt(it.startsAt)} · ${it.route}" } ?: "Vyberte termín")
    }

    @Composable
    fun OutlinedButtonSummary() {
        // Uses the same placeholder, but with the management screen's date format and the active
        // reservation count, cut to one line with an ellipsis.
        Text(
            selectedRide?.let { "${ReservationManagementScreen.formatDateTime(it.startsAt)} · ${it.activeReservationCount} rezervací" } ?: "Vyberte termín",
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }

    @Composable
    fun TextButtonOrganizers(ride: ReservationRideSummaryDto) {
        Text("Úseky a ceny · ${ReservationManagementScreen.formatDateTime(ride.startsAt)}")
    }

    @Composable
    fun TextButtonBlocks(ride: ReservationRideSummaryDto) {
        Text("Blokace a úseková fronta · ${ReservationManagementScreen.formatDateTime(ride.startsAt)}")
    }

    @Composable
    fun OutlinedButtonManage(ride: ReservationRideSummaryDto) {
        // No content description is set because the text next to the icon names the action.
        Icon(Icons.Filled.Settings, contentDescription = null)
        Spacer(Modifier.size(8.dp))
        Text("Spravovat · ${ReservationManagementScreen.formatDateTime(ride.startsAt)}")
    }

    @Composable
    fun CardContent(ride: ReservationRideSummaryDto) {
        Column(
            modifier = Modifier.padding(14.dp),
            verticalArrangement = Arrangement.spacedBy(5.dp),
        ) {
            Text(ReservationManagementScreen.formatDateTime(ride.startsAt), style = MaterialTheme.typography.titleMedium)
            // A null segment list counts as empty, so the card falls back to whole-ride capacity.
            val edgeAvailability = ride.segmentEdgeAvailability.orEmpty()
            if (edgeAvailability.isEmpty()) {
                // With remaining 3 and capacity 20, this shows "Volná místa: 3 / 20".
                Text(
                    "Volná místa: ${ride.remaining} / ${ride.capacity}",
                    fontWeight = FontWeight.SemiBold,
                )
                Text("Blokováno: ${ride.reserved} · ${ride.statusLabel}")
            } else {
                // With segment data, ride.remaining is labelled as the count on the freest
                // segment, and the per-segment list follows.
                Text(
                    "${ride.remaining} volných míst na nejvolnějším úseku",
                    fontWeight = FontWeight.SemiBold,
                )
                Text(ride.statusLabel)
                SeatSegmentList(edgeAvailability)
            }
            // The capacity breakdown label shows in both branches, but only when it exists and is
            // non-blank.
            ride.capacityBreakdown?.label?.takeIf(String::isNotBlank)?.let { Text(it) }
        }
    }
}
