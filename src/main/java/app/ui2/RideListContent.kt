/*
 * Compose parts for picking follow-on rides: a checkbox list, a submit button and a bottom
 * navigation bar. They share the set of selected ride ids in selectedRideIds; the list writes to
 * it and the bar receives it. While a submission runs, the checkboxes and the submit button are
 * disabled.
 */
package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.data.PublicCatalogRideDto

@Composable
internal fun RideListBodyContent(
    canSubmit: Boolean,
    isSubmitting: Boolean,
    submitState: RideSubmitState,
    onSubmit: (RideSubmitState, Boolean) -> Unit,
) {
    // The button is enabled only when submission is allowed and none is already running, so a
    // second tap cannot start another submit while one is in progress.
    Button(
        onClick = { submitRides(submitState, onSubmit) },
        enabled = canSubmit && !isSubmitting,
    ) { RideSubmitButtonLabel(isSubmitting, submitState) }
}

@Composable
internal fun RideListContent(
    rideList: List<PublicCatalogRideDto>,
    ridesCompatible: Boolean,
    selectedRideIds: MutableState<Set<String>>,
    isSubmitting: Boolean,
) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(10.dp),
        verticalArrangement = Arrangement.spacedBy(6.dp),
    ) {
        Text("Navazující jízdy", fontWeight = FontWeight.Bold)
        Text(
            text = "Každý vlak má vlastní výběr jízdenek a cenu. Kapacitu i výslednou cenu znovu ověří server.",
            style = MaterialTheme.typography.bodySmall,
        )
        rideList.forEach { ride ->
            Row(verticalAlignment = Alignment.CenterVertically) {
                Checkbox(
                    checked = selectedRideIds.value.contains(ride.id.toString()),
                    onCheckedChange = { checked ->
                        selectedRideIds.value = if (checked) {
                            selectedRideIds.value + ride.id.toString()
                        } else {
                            selectedRideIds.value - ride.id.toString()
                        }
                    },
                    modifier = Modifier.testTag("public-connection-${ride.id}"),
                    enabled = !isSubmitting,
                )
                Column(Modifier.weight(1f)) {
                    Text(
                        text = formatRideDateTime(ride.startsAt),
                        fontWeight = FontWeight.Bold
                    )
                    Text(
                        text = ride.route.takeIf { it.isNotBlank() }
                            ?: ride.departure.takeIf { it.isNotBlank() }
                            ?: "Trasa bude upřesněna",
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
            }
        }
        // When the selected rides overlap in time, this only shows a warning text; nothing in this
        // composable blocks the selection.
        if (!ridesCompatible) {
            Text(
                text = "Vybrané jízdy se časově překrývají.",
                color = WarningColor,
                fontWeight = FontWeight.Bold,
            )
        }
    }
}

@Composable
internal fun RideSelectionBar(
    selectedSectionState: MutableState<Int>,
    hasRides: Boolean,
    isSubmitting: Boolean,
    selectedRideIds: MutableState<Set<String>>,
) {
    NavigationBar {
        RideSelectionBarItems(selectedSectionState, hasRides, isSubmitting, selectedRideIds)
    }
}
