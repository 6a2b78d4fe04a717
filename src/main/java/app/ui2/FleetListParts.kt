package app.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.data.FundraisingCampaignDto
import cz.valrator.kontrola.data.OrganizationSiteRevisionDto
import cz.valrator.kontrola.data.PendingScan
import cz.valrator.kontrola.data.PublicOrganizationVehicleDto
import cz.valrator.kontrola.data.RegularFareDto

/**
 * The card bodies of FleetListItemContent's rows, written from its calls; each shows the item it is
 * passed: 13 a fundraising campaign under the two texts, 25 a public vehicle (its description, and
 * its gallery while its id is in the set of vehicles with one), 26 a regular fare, 28 a pending scan, and the four-value form an
 * organization site's revision. Guess: the texts shown; the callbacks, states, scope and application
 * are handed on and not read.
 */
class ComposeContentLambda3(
    private val item: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val kind: Int,
) : Function3<Any?, Any?, Any?, Unit> {
    /** The site revision's form (organization, state, revision, state). */
    constructor(organization: Any?, firstState: Any?, revision: OrganizationSiteRevisionDto, secondState: Any?) :
        this(revision, organization, firstState, secondState, 0)

    override fun invoke(scope: Any?, composer: Any?, changed: Any?) = composeIn(composer as Composer) {
        Column(Modifier.padding(12.dp)) {
            when (kind) {
                13 -> {
                    val campaign = third as FundraisingCampaignDto
                    Text(item as String, fontWeight = FontWeight.SemiBold)
                    Text(second as String)
                    Text("${campaign.statusLabel} · ${campaign.confirmedAmount} Kč", style = MaterialTheme.typography.bodySmall)
                }
                25 -> {
                    val vehicle = item as PublicOrganizationVehicleDto
                    Text(vehicle.name, fontWeight = FontWeight.SemiBold)
                    Text(listOf(vehicle.vehicleTypeLabel, vehicle.registrationNumber).filter { it.isNotBlank() }.joinToString(" · "))
                    if (vehicle.description.isNotBlank()) Text(vehicle.description, style = MaterialTheme.typography.bodySmall)
                    // A vehicle with gallery content (its id in the set) opens its gallery (ResultCallbackAction kind 10).
                    if (vehicle.id in (second as Set<*>)) {
                        val open = ResultCallbackAction(third, fourth, vehicle, 10)
                        OutlinedButton(onClick = { open.invoke() }) { Text("Galerie vozidla") }
                    }
                }
                26 -> {
                    val fare = item as RegularFareDto
                    Text("${fare.name} · ${fare.price} Kč", fontWeight = FontWeight.SemiBold)
                    Text("${fare.trainLabel} · ${fare.templateName}${if (fare.isActive) "" else " · neaktivní"}", style = MaterialTheme.typography.bodySmall)
                }
                28 -> {
                    val scan = item as PendingScan
                    Text(scan.code, fontWeight = FontWeight.SemiBold)
                    Text("${scan.scannedAt} · ${scan.mode}${scan.serverResult?.let { " · $it" } ?: ""}", style = MaterialTheme.typography.bodySmall)
                }
                else -> {
                    val revision = item as OrganizationSiteRevisionDto
                    Text("Revize ${revision.revisionNumber}", fontWeight = FontWeight.SemiBold)
                    Text(listOf(revision.publishedAt, revision.publishedBy).filter { it.isNotBlank() }.joinToString(" · "), style = MaterialTheme.typography.bodySmall)
                }
            }
        }
    }
}

/**
 * A brake calculation's vehicle row (FleetListItemContent kind 0): the vehicle and its five braking
 * values, each a field while [canEdit]; an edit hands the changed copy to [onChange] (FieldUpdater2), a blank value
 * is marked missing. Guess: the labels; the fleet overview is handed on and not read.
 */
@Composable
internal fun VehicleDraftFields(draft: BrakeVehicleDraft, canEdit: Boolean, onChange: (BrakeVehicleDraft) -> Unit) {
    Column(Modifier.padding(vertical = 6.dp)) {
        Text("${draft.vehicle.name} · ${draft.vehicle.registrationNumber}", fontWeight = FontWeight.SemiBold)
        // Each field's edit goes through the FieldUpdater2, whose index names the field it changes.
        listOf(
            Triple("Stav brzdy", draft.brakeState, 1), Triple("Brzdový režim", draft.brakeRegime, 2), Triple("Hmotnost", draft.massBasis, 3),
            Triple("Počet cestujících", draft.passengerCount, 4), Triple("Přídavná zátěž (t)", draft.additionalLoadT, 0),
        ).forEach { (label, value, field) ->
            OutlinedTextField(
                value, FieldUpdater2(onChange, draft, field),
                enabled = canEdit, label = { Text(label) }, isError = value.isBlank(),
                supportingText = if (value.isBlank()) ({ Text("Chybí") }) else null,
            )
        }
    }
}
