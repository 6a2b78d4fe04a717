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
import androidx.compose.material3.Checkbox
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

/** The consist editor's heading (the FleetConsistContent, variant 1): the consist's name, or that of a new one. */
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

@Composable
fun NoReportsText() = Text("Zatím tu nejsou žádné reporty.", color = secondaryTextColor)

/**
 * A report of the campaign as a card: its kind and state, period and amounts, and its documents, each opened (AsyncActionRunner
 * 0) or, while the report can be edited, removed (SiteEditorAction). A report the server lets edit is opened in [open]
 * ("Upravit"), deleted or passed on (FundraisingCampaignAction 0/1), and given a document picked through [launcher]
 * (LoadDetailActionMixin kind 0 with [publicAttachment] and [attachTarget]). [busy] marks a running request; the requests
 * are the organisation's ([organizationId]) and end in [message] or [error], the reloaded [reports] and [loaded].
 */
@Composable
@Suppress("UNCHECKED_CAST")
fun FundraisingReportItemContent(
    report: FundraisingReportDto, launcher: ManagedActivityResultLauncher<*, *>, scope: CoroutineScope, application: M131Application,
    organizationId: String, campaign: FundraisingCampaignDto, onChanged: (() -> Unit)?, context: Context,
    busy: MutableState<*>, error: MutableState<*>, message: MutableState<*>, reports: MutableState<*>, loaded: MutableState<*>,
    publicAttachment: MutableState<*>, attachTarget: MutableState<*>, open: MutableState<*>,
) {
    val running = busy.value == true
    val changed = onChanged ?: {}
    val done = M5.a_2 { changed(); y5.p_2.a }
    Card(Modifier.fillMaxWidth()) {
        Column(Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Text("${report.kindLabel}: ${report.statusLabel}", fontWeight = FontWeight.Bold)
            Text("${report.periodFrom} – ${report.periodUntil}")
            Text("Přijato ${report.receivedAmount} · zbývá ${report.remainingAmount}", color = secondaryTextColor)
            report.documents.forEach { document ->
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    TextButton(onClick = {
                        (error as MutableState<Any?>).value = null
                        AsyncActionRunner(document, scope, v0.V_2.of<Any?>(busy), application, context, v0.V_2.of<Any?>(error), 0).run()
                    }, enabled = !running) { Text(document.label) }
                    if (report.canEdit) TextButton(onClick = {
                        (error as MutableState<Any?>).value = null
                        SiteEditorAction(
                            scope, v0.V_2.of<Any?>(busy), application, organizationId, campaign, report, document, done,
                            v0.V_2.of<Any?>(message), v0.V_2.of<Any?>(reports), v0.V_2.of<Any?>(loaded), v0.V_2.of<Any?>(error),
                        ).a()
                    }, enabled = !running) { Text("Odebrat přílohu") }
                }
            }
            if (report.canEdit) {
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    TextButton(onClick = { (open as MutableState<Any?>).value = report }, enabled = !running) { Text("Upravit") }
                    TextButton(onClick = {
                        (error as MutableState<Any?>).value = null
                        FundraisingCampaignAction(scope, busy, application, organizationId, campaign, report, changed, message, reports, loaded, error, 0).invoke()
                    }, enabled = !running) { Text("Smazat") }
                }
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    Checkbox(checked = publicAttachment.value == true, onCheckedChange = { (publicAttachment as MutableState<Any?>).value = it }, enabled = !running)
                    Text("Veřejná (jen obrázky)")
                }
                TextButton(onClick = {
                    LoadDetailActionMixin(0, report, launcher as ActivityLauncher, publicAttachment as MutableState<Any?>, attachTarget as MutableState<Any?>).invoke()
                }, enabled = !running) { Text("Přidat přílohu") }
            }
            if ("manager_approve" in report.allowedActions.orEmpty()) TextButton(onClick = {
                (error as MutableState<Any?>).value = null
                FundraisingCampaignAction(scope, busy, application, organizationId, campaign, report, changed, message, reports, loaded, error, 1).invoke()
            }, enabled = !running) { Text("Předat ke kontrole") }
        }
    }
}
