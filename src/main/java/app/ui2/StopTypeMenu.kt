/*
 * Renders the dropdown entries for choosing a stop's service type. A click closes the menu and
 * writes a copy of the given stop draft, with its time, visibility and direction flags adjusted to
 * fit the chosen type; the three operation fields are always cleared.
 */
package app.ui2

import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

@Composable
private fun StopTypeMenu(
    stopSelection: TimetableStopDraft,
    stopState: MutableState<TimetableStopDraft>,
    excludeEmptyOption: Boolean,
    expandedState: MutableState<Boolean>,
    maxWidth: Int,
    maxHeight: Int,
) {
    // The empty type is offered only when excludeEmptyOption is false, and choosing it re-enables
    // both departure and arrival.
    val values = if (excludeEmptyOption) {
        listOf("stop", "request", "pass", "origin", "terminal")
    } else {
        listOf("", "stop", "request", "pass", "origin", "terminal")
    }
    values.forEach { option ->
        DropdownMenuItem(
            { Text(stopTypeLabel(option)) },
            onClick = {
                expandedState.value = false
                stopState.value = stopSelection.copy(
                    serviceType = option,
                    timetableStopPublicDepartureTime = stopSelection.timetableStopPublicDepartureTime
                        .takeIf {
                            // The public departure time is kept only for origin, stop and request.
                            // For example, a stop with departure 08:15 that is switched to
                            // terminal loses the time and stops accepting departures.
                            option == "origin" || option == "stop" ||
                                option == "request"
                        }
                        .orEmpty(),
                    timetableStopHideTimes = stopSelection.timetableStopHideTimes &&
                        option != "stop" && option != "request",
                    timetableStopAcceptsDeparture = when (option) {
                        "terminal" -> false
                        "" -> true
                        else -> stopSelection.timetableStopAcceptsDeparture
                    },
                    timetableStopAcceptsArrival = when (option) {
                        "origin" -> false
                        "" -> true
                        else -> stopSelection.timetableStopAcceptsArrival
                    },
                    timetableStopOperationMorning = "",
                    timetableStopOperationNoon = "",
                    timetableStopOperationAfternoon = "",
                )
            },
        )
    }
}
