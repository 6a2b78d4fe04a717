package app.ui2

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.data.AIUsageRowDto
import cz.valrator.kontrola.data.BrakeCalculationDto
import cz.valrator.kontrola.data.BrakeCalculationInputDto
import cz.valrator.kontrola.data.BrakeVehicleCalculationDto
import cz.valrator.kontrola.data.IntegrationClientDto

/**
 * Content of one list item or card, chosen by [kind]: 0 an AI usage row, 2 a brake protocol's
 * heading, 3 the calculation's input (BrakeCalculationContent), 4 a vehicle of a brake
 * calculation, an integration client, an event form's action (its label), an event's ride, and an info text; other items show their text. It is a composable content object
 * (called with a scope: a lazy item's or a card's) and can be drawn directly through [render].
 */
class ListItemContent7(
    private val kind: Int,
    private val item: Any?,
) : (Any?, Composer, Int) -> Unit {

    /** An info text shown as it is. */
    constructor(info: String) : this(-1, info)

    override fun invoke(scope: Any?, composer: Composer, changed: Int) = s0.callComposable(composer) { render() }

    @Composable
    fun render() {
        val item = item
        when {
            kind == 0 && item is AIUsageRowDto -> {
                Text("${item.taskType} · ${item.modelId}", fontWeight = FontWeight.SemiBold)
                Text("${item.status} · ${item.requests} požadavků · ${item.tokens} tokenů", style = MaterialTheme.typography.bodySmall)
            }
            item is BrakeCalculationDto -> {
                Text("Protokol ${item.protocolNumber}", style = MaterialTheme.typography.titleLarge)
                Text("${item.consistName} · ${item.routeName}")
                Text("${item.createdByName} · ${item.createdAt}", style = MaterialTheme.typography.bodySmall)
            }
            item is BrakeCalculationInputDto -> {
                Text("${item.trainKindLabel} · ${item.brakingMethodLabel} · režim ${item.trainBrakeRegimeLabel}")
                Text("Zábrzdná vzdálenost ${item.brakingDistanceM} m · ${item.gradientKindLabel} ${item.decisiveGradientPerMille} ‰")
                Text("Plánovaná rychlost ${item.plannedSpeedKmh} km/h · požadovaná brzdící procenta ${item.requiredBrakePercentage} %")
                if (item.sourceReference.isNotBlank()) Text(item.sourceReference, style = MaterialTheme.typography.bodySmall)
            }
            item is BrakeVehicleCalculationDto -> {
                val padding = Modifier.padding(horizontal = 12.dp, vertical = 2.dp)
                Text("${item.position}. ${item.vehicle.name}", modifier = padding, fontWeight = FontWeight.SemiBold)
                Text("${item.massBasisLabel} · ${item.calculatedMassT ?: "?"} t", modifier = padding)
                Text("${item.brakeRegimeLabel} · brzdící váha ${item.countedBrakeWeightT ?: item.markedBrakeWeightT ?: "?"} t", modifier = padding, style = MaterialTheme.typography.bodySmall)
            }
            // An integration client's row (OrganizationCallback's list): its name and key count.
            item is IntegrationClientDto -> Text("${item.name} · klíčů: ${item.keyCount ?: item.keys.size}", Modifier.padding(12.dp))
            // An event form's action (CreationFormContent's buttons, kind 7): its label.
            item is cz.valrator.kontrola.data.CreationFormActionDto -> Text(item.label)
            // A ride of the event preview's "Termíny" (ManagedEventContent, kind 13): its day and times, its route and availability, its seats.
            item is cz.valrator.kontrola.data.ManagedEventRideDto -> {
                Text("${parseIso(item.startsAt).format(java.time.format.DateTimeFormatter.ofPattern("d. M. yyyy"))} · ${item.timeRangeLabel}", Modifier.padding(12.dp, 8.dp, 12.dp, 0.dp), fontWeight = FontWeight.SemiBold)
                Text("${item.route} · ${item.availabilityLabel}", Modifier.padding(horizontal = 12.dp))
                Text("Rezervováno ${item.reserved}${item.reservationCapacity?.let { " z $it" } ?: ""} · nejvýše ${item.maxTicketsPerReservation} na rezervaci",
                    Modifier.padding(12.dp, 0.dp, 12.dp, 8.dp), style = MaterialTheme.typography.bodySmall)
            }
            else -> Text(item?.toString().orEmpty())
        }
    }
}
