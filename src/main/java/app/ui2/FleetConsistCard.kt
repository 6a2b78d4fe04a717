/*
 * Renders a fleet consist in Compose in one of two layouts chosen by variant. Variant 0 draws a
 * braking heading, the consist name and a chain of vehicle masses. Any other value draws a padded
 * column with the name, an optional description, the owner and one line per vehicle.
 */
package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.data.FleetConsistDto
import cz.valrator.kontrola.data.FleetVehicleDto

class FleetConsistCard(
    private val consist: FleetConsistDto,
    private val variant: Int
) : @Composable (Any) -> Unit {
    @Composable
    override fun invoke(scope: Any) {
        when (variant) {
            // List item summarising the consist for the braking calculation
            0 -> {
                Spacer(modifier = Modifier.height(8.dp))
                Text(text = "VÝPOČET BRZDĚNÍ SOUPRAVY", color = fleetAccentColor, fontWeight = FontWeight.Bold)
                Text(text = consist.name, style = MaterialTheme.typography.titleLarge)
                // Mass is stored as text, so null or unparsable values count as 0.0, and toInt
                // truncates, which shows "12.9" as "12 t". remember keeps the same lambda across
                // recompositions.
                val vehicleLabel = remember { { vehicle: FleetVehicleDto -> "${(vehicle.massT?.toDoubleOrNull() ?: 0.0).toInt()} t" } }
                // Vehicles are joined in list order, so masses 40 and 22.5 give "40 t → 22 t".
                Text(text = consist.vehicles.joinToString(separator = " → ", transform = vehicleLabel), color = fleetHighlightColor)
            }
            // Card content with the consist details and its vehicles
            else -> {
                Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(5.dp)) {
                    Text(text = consist.name, fontWeight = FontWeight.Bold)
                    // Blank descriptions, including whitespace-only ones, are skipped so no empty
                    // line takes up space.
                    if (consist.description.isNotBlank()) {
                        Text(text = consist.description)
                    }
                    Text(text = "Vlastník: ${consist.ownerOrganizationName}")
                    // Rows follow list order rather than position values, and a missing position
                    // prints a dash, as in "–. reg · name".
                    consist.vehicles.forEach { vehicle ->
                        Text(text = "${vehicle.position ?: "–"}. ${vehicle.registrationNumber} · ${vehicle.name}")
                    }
                }
            }
        }
    }
}
