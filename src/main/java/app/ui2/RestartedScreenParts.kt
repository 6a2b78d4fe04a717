package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.data.IntegrationDetailDto
import cz.valrator.kontrola.data.OrganizationEntity
import cz.valrator.kontrola.data.PublicGalleryConsistDto
import cz.valrator.kontrola.data.PublicRideSeatPlanDto
import cz.valrator.kontrola.data.RegularLineDetailDto
import cz.valrator.kontrola.data.VolunteerActiveBanDto
import cz.valrator.kontrola.data.VolunteerOpportunityDto
import cz.valrator.kontrola.data.VolunteerOrganizationDto
import java.time.ZonedDateTime

/*
 * Screens that the restart lambdas VolunteerSyncAction and DeferredAction compose again and that exist
 * nowhere else, written from those calls: each shows what it is passed, its buttons hand on to the
 * callbacks in the order the calls give them. Guesses: the labels and which callback is the way back.
 */

@Composable
private fun PassedLines(vararg lines: String?) {
    lines.filterNotNull().filter { it.isNotBlank() }.forEach { Text(it) }
}

@Composable
private fun BackRow(vararg actions: Pair<String, () -> Any?>) {
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        actions.forEach { (label, action) -> TextButton(onClick = { action() }) { Text(label) } }
    }
}

/** AiSettingsScreens.showBundleScreen (VolunteerSyncAction kind 0): its title and text, the count, 'Zpět'. */
@Composable
internal fun BundleScreenPanel(title: String, text: String, count: Int, onBack: () -> Any?) {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(title, style = MaterialTheme.typography.titleLarge)
        PassedLines(text, count.takeIf { it > 0 }?.toString())
        BackRow("Zpět" to onBack)
    }
}

/** FareComposables.PhotoUploadScreen (kind 1): the four texts and the consist the photo is for; 'Zavřít' hands null to [onDone]. */
@Composable
internal fun PhotoUploadPanel(texts: List<String?>, consist: PublicGalleryConsistDto?, onDone: (Any?) -> Any?) {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text("Nahrát fotografii", style = MaterialTheme.typography.titleLarge)
        PassedLines(*texts.toTypedArray(), consist?.name)
        BackRow("Zavřít" to { onDone(null) })
    }
}

/** FareComposables.renderIntegrationDetail (kind 2): the organisation, the client and its scopes; 'Zpět'. */
@Composable
internal fun IntegrationDetailPanel(organization: OrganizationEntity, detail: IntegrationDetailDto, scopes: List<*>, modifier: Modifier, onBack: () -> Any?) {
    Column(modifier, verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(detail.client.name, style = MaterialTheme.typography.titleLarge)
        PassedLines(organization.name, detail.client.description, *scopes.map { it?.toString() }.toTypedArray())
        BackRow("Zpět" to onBack)
    }
}

/** AdPreviewKt.PaidMessageDialog (kind 3): its three texts; 'Zavřít'. */
@Composable
internal fun PaidMessagePanel(title: String?, text: String?, note: String?, onDismiss: () -> Any?) {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(title.orEmpty(), style = MaterialTheme.typography.titleLarge)
        PassedLines(text, note)
        BackRow("Zavřít" to onDismiss)
    }
}

/** PrintExportActions.seatPlan (kind 4): the title, the consist with its free seats and the chosen seats; 'Zpět'. */
@Composable
internal fun SeatPlanOverview(title: String, plan: PublicRideSeatPlanDto, chosen: Set<*>, onBack: () -> Any?) {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(title, style = MaterialTheme.typography.titleLarge)
        PassedLines("${plan.consistName}: ${plan.availableCount} / ${plan.seatCount}", chosen.joinToString())
        BackRow("Zpět" to onBack)
    }
}

/** VolunteerScreensKt.showApplicationDetail (the other kinds): the organisation and the opportunity; 'Zpět'. */
@Composable
internal fun ApplicationDetailPanel(organization: VolunteerOrganizationDto, opportunity: VolunteerOpportunityDto, onBack: () -> Any?) {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(opportunity.title, style = MaterialTheme.typography.titleLarge)
        PassedLines(organization.name, opportunity.kindLabel, opportunity.statusLabel)
        BackRow("Zpět" to onBack)
    }
}

/** FareComposables.PublishedItemCard (DeferredAction kind 0): three texts, the time span and the two flags. */
@Composable
internal fun PublishedItemPanel(title: String?, text: String?, note: String?, from: ZonedDateTime?, to: ZonedDateTime?, published: Boolean, state: Boolean?) {
    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Text(title.orEmpty(), style = MaterialTheme.typography.titleMedium)
        PassedLines(text, note, listOfNotNull(from, to).joinToString(" – "), if (published) "Zveřejněno" else "Nezveřejněno",
            state?.let { if (it) "Aktivní" else "Neaktivní" })
    }
}

/** RecurringScheduleComponents.RecurringServiceDialogs (kind 2): the three texts; 'Zavřít' and 'Potvrdit' while [enabled]. */
@Composable
internal fun RecurringServicePanel(onClose: () -> Any?, onConfirm: () -> Any?, title: String?, text: String?, note: String?, enabled: Boolean) {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(title.orEmpty(), style = MaterialTheme.typography.titleLarge)
        PassedLines(text, note)
        if (enabled) BackRow("Zavřít" to onClose, "Potvrdit" to onConfirm) else BackRow("Zavřít" to onClose)
    }
}

/** RegularLineEditor.trainsSection (kind 3): the line's trains; 'Přidat vlak' while editable. */
@Composable
internal fun RegularLineTrainsPanel(detail: RegularLineDetailDto, editable: Boolean, onAdd: () -> Any?) {
    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Text("Vlaky", style = MaterialTheme.typography.titleMedium)
        PassedLines(*detail.trains.map { "${it.trainNumber} ${it.name}".trim() }.toTypedArray())
        if (editable) BackRow("Přidat vlak" to onAdd)
    }
}

/** VolunteerScreensKt.showOpportunityActions (the other kinds): the opportunity, its ban; 'Upravit' and 'Skrýt' while not busy. */
@Composable
internal fun OpportunityActionsPanel(opportunity: VolunteerOpportunityDto, busy: Boolean, ban: VolunteerActiveBanDto?, onEdit: () -> Any?, onHide: () -> Any?) {
    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Text(opportunity.title, style = MaterialTheme.typography.titleMedium)
        PassedLines(opportunity.statusLabel, ban?.let { "Zákaz do ${it.endsAt}" })
        if (!busy) BackRow("Upravit" to onEdit, "Skrýt" to onHide)
    }
}
