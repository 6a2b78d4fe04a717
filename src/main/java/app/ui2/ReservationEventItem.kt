/*
 * Draws one reservation event inside a lazy list. It shows a reservations button and, when the
 * caller asks for it, one toggle button per ride, followed by a row that switches the "show
 * canceled" filter. Every change goes back to the caller through the callbacks; checked and
 * showRides are owned by the caller.
 */
package app.ui2

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.data.ReservationEventDetailDto
import cz.valrator.kontrola.data.ReservationRideSummaryDto

@Composable
fun LazyItemScope.ReservationEventItem(
    readOnly: Boolean,
    event: ReservationEventDetailDto,
    onRideSelect: () -> Unit,
    showRides: Boolean,
    checked: Boolean,
    onToggleCanceled: (Boolean) -> Unit,
    onRideToggle: (ReservationRideSummaryDto) -> Unit,
) {
    // The button stays visible but is disabled in read-only mode or when the event has
    // reservations turned off.
    val canOpenRides = (!readOnly &&
            event.event.reservationsEnabled)
    Button(
        onClick = onRideSelect,
        modifier =
            Modifier.fillMaxWidth(),
        enabled = canOpenRides,
    ) {
        Text(
            text =
                "Rezervace",
        )
    }
    // The heading and ride list appear only if the caller requests them and there is at least one
    // ride, so an empty list shows nothing.
    if (showRides && event.event.rides.isNotEmpty()) {
		Text(
			text =
				"Konkrétní místa",
			modifier =
				Modifier.padding(
					top =
						12.dp,
				),
			color = ReservationManagementScreen.titleColor,
			fontWeight = FontWeight.Bold,
		)
		Text(
			text =
				"Aktivace připne aktuální soupravu a publikované plánky vozidel.",
			color = ReservationManagementScreen.mutedTextColor,
			style = MaterialTheme.typography.l,
		)
		for (ride in event.event.rides) {
			val onToggle =
				!readOnly
			// Each button passes its own ride to onRideToggle. All ride buttons are disabled in
			// read-only mode.
			OutlinedButton(
				onClick = {
					ride
						.also(
							onRideToggle,
						)
				},
				modifier =
					Modifier
						.fillMaxWidth()
						.padding(
							top =
								6.dp,
						),
				enabled = onToggle,
			) {
				Text(
					text =
						ride.toString(),
				)
			}
		}
    }
	// The whole row is toggleable, so tapping the label also flips the value, and read-only mode
	// disables it.
	Row(
		modifier =
			Modifier
				.fillMaxWidth()
				.toggleable(
					value =
						checked,
					enabled =
						!readOnly,
					onValueChange =
						onToggleCanceled,
				)
				.padding(
					vertical =
						8.dp,
				),
		verticalAlignment =
			Alignment.CenterVertically,
	) {
		// A null onCheckedChange leaves click handling to the row, so one tap toggles the value
		// only once.
		Checkbox(
			checked =
				checked,
			onCheckedChange =
				null,
		)
		Text(
			text =
				"Zobrazit také zrušené",
		)
	}
}
