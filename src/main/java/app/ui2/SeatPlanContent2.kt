/*
 * Renders a seat-selection summary with four parts: a heading, a count line, one line per vehicle,
 * and a save button. The count line compares the chosen seats with the limit and the free seats
 * with the total. Each vehicle line lists the labels of that vehicle's chosen seats. The
 * composable holds no state of its own, because selection, limit and plan all come from the
 * caller. The button clears focus, hides the keyboard if a controller is present, and then calls
 * onConfirm.
 */
package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.data.PublicRideSeatPlanDto

@Composable
fun SeatPlanContent2(
    selectedSeatKeys: Set<String>,
    maxSelectable: Int,
    seatPlan: PublicRideSeatPlanDto,
    interactive: Boolean,
    testTag: String,
    rideState: FocusManager,
    seatState: SoftwareKeyboardController?,
    onConfirm: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(10.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = "Vyberte konkrétní místa",
            fontWeight = FontWeight.Bold
        )
        // Example: with 2 selected, a limit of 3, and 10 free of 40 seats, this reads "Vybráno 2 z
        // 3 míst · volných 10 z 40".
        Text(
            text = buildString {
                append("Vybráno ")
                append(selectedSeatKeys.size)
                append(" z ")
                append(maxSelectable)
                append(" míst · volných ")
                append(seatPlan.availableCount)
                append(" z ")
                append(seatPlan.seatCount)
            },
            color = if (selectedSeatKeys.size == maxSelectable && maxSelectable > 0) {
                STATUS_AVAILABLE
            } else {
                DefaultRideLimit
            },
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.bodySmall
        )
        seatPlan.vehicles.forEach { vehicle ->
            val selectedLabels = vehicle.layout?.cells.orEmpty()
                .filter { it.seatKey in selectedSeatKeys }
                .map { it.label }
            // A vehicle holding none of the selected seats gets no line at all.
            if (selectedLabels.isNotEmpty()) {
                Text(
                    "${vehicle.vehicleLabel}: ${selectedLabels.joinToString(", ")}",
                    style = MaterialTheme.typography.bodySmall
                )
            }
        }
        Button(
            onClick = {
                // Drop focus and hide the keyboard before confirming the selection
                rideState.clearFocus()
                seatState?.hide()
                onConfirm()
            },
            modifier = Modifier
                .fillMaxWidth()
                .testTag(testTag),
            enabled = !interactive && maxSelectable > 0,
            content = { Text("Uložit výběr míst") }
        )
    }
}
