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

/** The consist's card, or the title of a consist not saved yet. */
@Composable
fun FleetConsistHeader(consist: FleetConsistDto?, canManage: Boolean) {
    if (consist != null) FleetConsistCard(consist, 1)(Unit)
    else FleetScreens.sectionTitle(if (canManage) "Nová souprava" else "Souprava")
}

@Composable
fun FleetVehiclesHeader() = FleetScreens.sectionTitle("Vozidla soupravy")

@Composable
fun FleetEmptyText() = Text("Souprava zatím nemá žádná vozidla.", color = secondaryTextColor)

@Composable
fun FleetDetailsHeader() = FleetScreens.sectionTitle("Přidat vozidlo")

/** A vehicle of the consist: its card, which picks it while nothing is being saved. */
@Composable
@Suppress("UNCHECKED_CAST")
fun FleetVehicleItem(vehicle: VehicleListItemDto, picked: MutableState<*>, canManage: Boolean, saving: MutableState<*>, selection: MutableState<*>) {
    FleetScreens.fleetVehicleCard(vehicle, canManage && saving.value != true) { (selection as MutableState<Any?>).value = vehicle.id }
}

/**
 * The consist's admin content (the consist list's form, beside the route editor's body of the same
 * name): saves the consist with its vehicles and the picked one, or retires it; the saved consist
 * goes to [onSaved].
 */
@Composable
@Suppress("UNCHECKED_CAST")
fun AdminContentLambda(
    onSaved: Function1<*, Unit>, scope: CoroutineScope, application: M131Application, consist: FleetConsistDto?,
    organization: OrganizationEntity, name: MutableState<*>, picked: MutableState<*>, note: MutableState<*>,
    forLoan: MutableState<*>, saving: MutableState<*>, refresh: MutableState<*>, message: MutableState<*>,
) {
    val busy = saving as MutableState<Any?>
    val error = message as MutableState<Any?>
    fun run(fallback: String, job: suspend () -> Unit) {
        busy.value = true
        scope.launch {
            runCatching { job() }.onFailure { error.value = wrapError(fallback, it) }
            busy.value = false
        }
    }
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        Button(enabled = busy.value != true, onClick = {
            val ids = consist?.vehicles.orEmpty().map { it.id } + listOfNotNull(picked.value as String?)
            error.value = if ((name.value as String).isBlank()) "Doplňte název soupravy." else if (ids.isEmpty()) "Souprava musí obsahovat alespoň jedno vozidlo." else null
            if (error.value == null) run("Soupravu se nepodařilo uložit.") {
                val request = ConsistWriteRequest(name.value as String, note.value as String, forLoan.value as Boolean, ids.distinct())
                val saved = if (consist == null) application.repository.createFleetConsist(organization.id, request).consist
                else application.repository.updateFleetConsist(organization.id, consist.id, request).consist
                (picked as MutableState<Any?>).value = null
                (onSaved as (FleetConsistDto) -> Unit)(saved)
            }
        }) { Text("Uložit soupravu") }
        if (consist != null) OutlinedButton(enabled = busy.value != true, onClick = {
            run("Soupravu se nepodařilo vyřadit.") {
                application.repository.deactivateFleetConsist(organization.id, consist.id)
                (refresh as MutableState<Any?>).value = refresh.value != true
            }
        }) { Text("Vyřadit soupravu") }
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
