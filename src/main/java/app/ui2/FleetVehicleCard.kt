/*
 * FleetVehicleLines emits the vehicle's text lines with no container of its own, and
 * FleetVehicleCard wraps them in a full-width card with a padded column.
 */
package app.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.data.FleetVehicleDto

/** A card of one fleet vehicle: name, registration, type, seat layout and owner. */
@Composable
fun FleetVehicleCard(vehicle: FleetVehicleDto) {
    Card(Modifier.fillMaxWidth()) {
        Column(Modifier.padding(12.dp)) { FleetVehicleLines(vehicle) }
    }
}

/** The lines of a fleet vehicle's card. */
@Composable
internal fun FleetVehicleLines(vehicle: FleetVehicleDto) {
    Text(vehicle.name, fontWeight = FontWeight.Bold)
    // Blank parts are dropped before joining, so a blank registration gives only the type label
    // with no leading " · ". If both are blank, an empty line is still drawn.
    Text(listOf(vehicle.registrationNumber, vehicle.vehicleTypeLabel).filter { it.isNotBlank() }.joinToString(" · "), style = MaterialTheme.typography.bodySmall)
    if (vehicle.seatLayoutName.isNotBlank()) Text("Plánek: ${vehicle.seatLayoutName}", style = MaterialTheme.typography.bodySmall)
    // The external owner's name wins. The owning organisation's name is used only when that is
    // blank, and the line is skipped when both are blank.
    val owner = vehicle.externalOwnerName.ifBlank { vehicle.ownerOrganizationName }
    if (owner.isNotBlank()) Text("Vlastník: $owner", style = MaterialTheme.typography.bodySmall)
    if (vehicle.description.isNotBlank()) Text(vehicle.description)
}
