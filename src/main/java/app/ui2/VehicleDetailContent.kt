/*
 * Renders a fleet vehicle in one of two Compose layouts picked by kind, using only the vehicle and
 * edit flag given to the constructor. The card is a row with a leading photo or icon, a weighted
 * text column built from the vehicle's fields and a trailing icon that reflects canEdit. The
 * profile header stacks a caption, the registration number and read-only notices, and unlike the
 * card it accepts a null vehicle.
 */
package app.ui2

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Description
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Train
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.data.FleetVehicleDto

// kind 0 draws the body of a fleet vehicle card, any other kind the header of the technical profile
class VehicleDetailContent(
    private val vehicle: FleetVehicleDto?,
    private val canEdit: Boolean,
    private val kind: Int,
) {
    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> {
                // The card branch needs a vehicle; a null one throws NullPointerException here,
                // unlike in the header branch.
                val vehicle = vehicle!!
                Row(
                    modifier = Modifier.fillMaxWidth().padding(14.dp),
                    horizontalArrangement = Arrangement.spacedBy(14.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // A vehicle without a photo URL gets the train icon in the leading slot
                    // instead.
                    if (vehicle.photoUrl != null) {
                        a3.q_2.c(vehicle.photoUrl, vehicle.registrationNumber, Modifier.width(72.dp).height(72.dp))
                    } else {
                        Icon(Icons.Filled.Train, contentDescription = null, tint = FleetAccentColor)
                    }
                    // Weight 1 gives the text column all the leftover width, which keeps the
                    // trailing icon pinned at the row's end.
                    Column(modifier = Modifier.weight(1f)) {
                        Text(text = vehicle.registrationNumber, fontWeight = FontWeight.Bold)
                        Text(text = vehicle.name, style = MaterialTheme.typography.titleMedium)
                        // Null fields drop out and the rest are joined with a dot; for example,
                        // speed 80, empty mass null and full mass 42 give "80 km/h · 42 t plné".
                        val specs = listOfNotNull(
                            vehicle.maxSpeedKmh?.let { "$it km/h" },
                            vehicle.massT?.let { "$it t prázdné" },
                            vehicle.fullMassT?.let { "$it t plné" },
                        ).joinToString(" · ")
                        // The string is blank only when all three fields are null, because each
                        // present part is non-empty.
                        Text(
                            text = if (specs.isBlank()) "Technická data nejsou doplněna" else specs,
                            color = FleetMutedColor,
                            style = MaterialTheme.typography.bodySmall,
                        )
                        // The list of missing fields is shown only when it has entries, joined
                        // with commas.
                        if (vehicle.missingTechnicalFields.isNotEmpty()) {
                            Text(
                                text = "Chybí: " + vehicle.missingTechnicalFields.joinToString(", "),
                                color = FleetWarningColor,
                                style = MaterialTheme.typography.bodySmall,
                            )
                        }
                        // Borrowing wins over the loan offer: a vehicle with both flags shows only
                        // the borrow line.
                        if (vehicle.isBorrowed) {
                            Text(
                                text = "Zápůjčka od " + vehicle.ownerOrganizationName,
                                color = FleetAccentColor,
                                style = MaterialTheme.typography.bodySmall,
                            )
                        } else if (vehicle.isAvailableForLoan) {
                            Text(text = "Nabízeno k zápůjčce", color = FleetAvailableColor)
                        }
                    }
                    // The trailing icon is the edit symbol when canEdit is true and the document
                    // symbol otherwise.
                    Icon(if (canEdit) Icons.Filled.Edit else Icons.Filled.Description, contentDescription = null, tint = FleetAccentColor)
                }
            }
            else -> {
                Spacer(Modifier.height(8.dp))
                Text(text = "TECHNICKÝ PROFIL", color = FleetAccentColor, fontWeight = FontWeight.Bold)
                // Without a vehicle, the header shows the new-vehicle caption in place of a
                // registration number.
                Text(text = vehicle?.registrationNumber ?: "Nové vozidlo", style = MaterialTheme.typography.headlineSmall)
                if (!canEdit) {
                    Text(text = "Technická data může měnit pouze správce spolku.", color = FleetMutedColor)
                }
                // The null check comes first because this branch also serves new vehicles, and it
                // lets vehicle smart-cast for the property reads.
                if (vehicle != null && vehicle.isBorrowed) {
                    Text(
                        text = "Zápůjčka od ${vehicle.ownerOrganizationName} · pouze pro čtení",
                        color = FleetAccentColor,
                        fontWeight = FontWeight.SemiBold,
                    )
                }
            }
        }
    }
}
