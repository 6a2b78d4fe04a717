package app.ui2

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.ConsistWriteRequest
import cz.valrator.kontrola.data.FleetConsistDto
import cz.valrator.kontrola.data.FleetVehicleDto
import cz.valrator.kontrola.data.FundraisingCampaignDto
import cz.valrator.kontrola.data.FundraisingReportDto
import cz.valrator.kontrola.data.FundraisingReportScheduleDto
import cz.valrator.kontrola.data.OrganizationEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// The names CampaignListContent's two lists call, written from its calls: the consist's list (its
// vehicles and the vehicles that can be added are fleet vehicles) and the fundraising reports' list.

/** A vehicle in the consist's list. */
typealias VehicleListItemDto = FleetVehicleDto

/** A vehicle that can be added to the consist (its checkbox picks its id). */
typealias VehicleListDetailDto = FleetVehicleDto

/** A report deadline is one a campaign, keyed by its campaign. */
val FundraisingReportScheduleDto.id: String get() = campaignId

/** The consist editor's heading (the first-commit FleetConsistContent, variant 1): the consist's name, or that of a new one. */
@Composable
fun LazyItemScope.FleetConsistHeader(consist: FleetConsistDto?, canManage: Boolean) =
    D0.i(FleetConsistContent(consist, canManage, 1), true, -1040567342).e(this, currentComposer, 0)

@Composable
fun FleetVehiclesHeader() = FleetScreens.sectionTitle("Vozidla soupravy")

@Composable
fun FleetEmptyText() = Text("Souprava zatím nemá žádná vozidla.", color = secondaryTextColor)

@Composable
fun FleetDetailsHeader() = FleetScreens.sectionTitle("Přidat vozidlo")

/** A vehicle of the consist: its card, and for a manager the button that takes it out of the consist's list of ids ([picked]) while nothing is being saved. */
@Composable
@Suppress("UNCHECKED_CAST")
fun FleetVehicleItem(vehicle: VehicleListItemDto, picked: MutableState<*>, canManage: Boolean, saving: MutableState<*>, selection: MutableState<*>) {
    FleetScreens.fleetVehicleCard(vehicle, false) {}
    if (canManage) TextButton(enabled = saving.value != true, onClick = {
        (picked as MutableState<List<String>>).value = picked.value - vehicle.id
    }) { Text("Odebrat ze soupravy") }
}

/**
 * The consist's admin buttons (the consist list's form, beside the route editor's body of the same
 * name): the consist saved with its name, note, offer for loan and the vehicle ids in [picked]
 * (fleetConsistSaver; created when [consist] is null), or moved to the bin (moveConsistToBin); the
 * server's message goes to [onSaved], a failure's to [message].
 */
@Composable
@Suppress("UNCHECKED_CAST")
fun AdminContentLambda(
    onSaved: Function1<*, Unit>, scope: CoroutineScope, application: M131Application, consist: FleetConsistDto?,
    organization: OrganizationEntity, name: MutableState<*>, picked: MutableState<*>, note: MutableState<*>,
    forLoan: MutableState<*>, saving: MutableState<*>, refresh: MutableState<*>, message: MutableState<*>,
) {
    val busy = saving as MutableState<Boolean>
    val error = message as MutableState<String?>
    val done = onSaved as (String?) -> Unit
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        Button(enabled = !busy.value, onClick = {
            busy.value = true
            error.value = null
            scope.launch {
                fleetConsistSaver(name as MutableState<String>, note as MutableState<String>, forLoan as MutableState<Boolean>,
                    picked as MutableState<List<String>>, mutableStateOf(emptyMap()), consist, application, organization, done, error, busy)
            }
        }) { Text("Uložit soupravu") }
        if (consist != null) OutlinedButton(enabled = !busy.value, onClick = {
            busy.value = true
            scope.launch { moveConsistToBin(application, organization, consist, error, busy)?.let(done) }
        }) { Text("Přesunout soupravu do koše") }
    }
}

@Composable
fun ScheduleHeader() = FleetScreens.sectionTitle("Termíny reportů")

/** A campaign's report deadline. */
@Composable
fun ScheduleItem(entry: FundraisingReportScheduleDto) {
    Column(Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
        Text(entry.campaignTitle, fontWeight = FontWeight.Bold)
        Text("Termín: ${entry.deadline} · ${entry.status}", color = secondaryTextColor)
    }
}

@Composable
fun NoReportsText() = Text("Zatím tu nejsou žádné reporty.", color = secondaryTextColor)

/** A fundraising report as a card; a click opens it ([open] takes the report). */
@Composable
@Suppress("UNCHECKED_CAST")
fun FundraisingReportItemContent(
    report: FundraisingReportDto, launcher: ManagedActivityResultLauncher<*, *>, scope: CoroutineScope, application: M131Application,
    label: String, campaign: FundraisingCampaignDto, onChanged: (() -> Unit)?, context: Context,
    s1: MutableState<*>, s2: MutableState<*>, s3: MutableState<*>, s4: MutableState<*>, s5: MutableState<*>,
    s6: MutableState<*>, s7: MutableState<*>, open: MutableState<*>,
) {
    Card(Modifier.fillMaxWidth()) {
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Text("${report.kindLabel} · ${report.campaignTitle}", fontWeight = FontWeight.Bold)
            Text("${report.periodFrom} – ${report.periodUntil} · ${report.statusLabel}")
            Text("Přijato ${report.receivedAmount} · zbývá ${report.remainingAmount}", color = secondaryTextColor)
            OutlinedButton(onClick = { (open as MutableState<Any?>).value = report }) { Text(label) }
        }
    }
}
