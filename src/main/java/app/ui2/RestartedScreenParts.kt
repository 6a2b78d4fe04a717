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
@OptIn(androidx.compose.foundation.layout.ExperimentalLayoutApi::class)
private fun BackRow(vararg actions: Pair<String, () -> Any?>) {
    androidx.compose.foundation.layout.FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        actions.forEach { (label, action) -> TextButton(onClick = { action() }) { Text(label) } }
    }
}

/** A titled panel of the passed texts (blank ones left out) with its buttons. */
@Composable
internal fun PassedPanel(title: String?, lines: List<String?>, vararg actions: Pair<String, () -> Any?>) {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(title.orEmpty(), style = MaterialTheme.typography.titleLarge)
        PassedLines(*lines.toTypedArray())
        BackRow(*actions)
    }
}

/** FareComposables.EventDetailDialog (DispatchingAction mode 0): the three texts; 'Zavřít'. */
@Composable
internal fun EventDetailPanel(title: String?, text: String?, note: String?, onDismiss: () -> Any?) =
    PassedPanel(title, listOf(text, note), "Zavřít" to onDismiss)

/** FareComposables.showBankAccountDialog (mode 1): the overview's bank account; 'Zavřít', 'Upravit'. */
@Composable
internal fun BankAccountPanel(overview: cz.valrator.kontrola.data.OrganizationFundraisingOverviewDto, onDismiss: () -> Any?, onEdit: () -> Any?) {
    val profile = overview.bankProfile
    PassedPanel(
        "Bankovní účet",
        if (profile == null) listOf("Bankovní účet není nastaven.") else listOf(profile.displayAccount, profile.iban, profile.accountOwner),
        "Zavřít" to onDismiss, "Upravit" to onEdit,
    )
}

/** FareComposables.PhotoGalleryItem (mode 2): the photo's caption, organisation, vehicle and author; 'Otevřít'. */
@Composable
internal fun PhotoGalleryPanel(photo: cz.valrator.kontrola.data.GalleryPhotoDto, onOpen: () -> Any?) =
    PassedPanel(photo.caption, listOf(photo.organizationName, photo.vehicleName, photo.authorName), "Otevřít" to onOpen)

/** AdPreviewKt.showDialog (mode 3): the title and text; 'Zrušit', and the third text (else 'Potvrdit') confirms. */
@Composable
internal fun ConfirmPanel(title: String?, text: String?, confirmLabel: String?, onConfirm: () -> Any?, onDismiss: () -> Any?) =
    PassedPanel(title, listOf(text), "Zrušit" to onDismiss, (confirmLabel?.takeIf { it.isNotBlank() } ?: "Potvrdit") to onConfirm)

/** PrintExportActions.PublicProfileSection (mode 4): the profile's name and contacts; 'Zpět'. */
@Composable
internal fun PublicProfilePanel(profile: cz.valrator.kontrola.data.PublicProfileDto?, onBack: () -> Any?) =
    PassedPanel(profile?.displayName, listOf(profile?.email, profile?.phone), "Zpět" to onBack)

/** GalleryComposablesKt.showUploadSection (mode 5): the organisations to upload for and the text; 'Zavřít'. */
@Composable
internal fun UploadSectionPanel(organizations: List<*>, text: String?, onClose: () -> Any?) =
    PassedPanel("Nahrát do galerie", listOf(text) + organizations.map { (it as? cz.valrator.kontrola.data.PublicGalleryOrganizationDto)?.name ?: it?.toString() },
        "Zavřít" to onClose)

/** GalleryComposablesKt.showVideoEditor (mode 6): the video's caption, organisation and author; 'Zavřít'. */
@Composable
internal fun VideoEditorPanel(video: cz.valrator.kontrola.data.PublicGalleryVideoDto, onClose: () -> Any?) =
    PassedPanel(video.caption, listOf(video.organization.name, video.authorName, video.takenAt), "Zavřít" to onClose)

/** PrintExportActions.previewDocument (mode 7): the document's title and address; 'Zpět', 'Otevřít'. */
@Composable
internal fun DocumentPreviewPanel(title: String?, address: String?, onBack: () -> Any?, onOpen: () -> Any?) =
    PassedPanel(title, listOf(address), "Zpět" to onBack, "Otevřít" to onOpen)

/** RideSummaryComposables.OrganizationRideSummary (the other modes): the ride's route, times and reservations; 'Zpět'. */
@Composable
internal fun RideSummaryPanel(organization: OrganizationEntity, ride: cz.valrator.kontrola.data.ReservationRideSummaryDto, onBack: () -> Any?) =
    PassedPanel(ride.route, listOf(organization.name, "${ride.startsAt} – ${ride.endsAt}", "${ride.activeReservationCount} / ${ride.capacity}"), "Zpět" to onBack)

/** The organisation's ride summary in the composer form DispatchingAction calls. */
object RideSummaryComposables {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun OrganizationRideSummary(application: cz.valrator.kontrola.M131Application, organization: OrganizationEntity, ride: cz.valrator.kontrola.data.ReservationRideSummaryDto, onBack: () -> Any?, onOpen: (Any?) -> Any?, composer: androidx.compose.runtime.Composer, changed: Int) =
        composeIn(composer) { RideSummaryPanel(organization, ride, onBack) }
}

/*
 * ActionDispatcher2's screens: TicketScreens.ticketTypeSection, RegularLineEditor.routeChooser,
 * AdPreviewKt.showOsmConfigDialog, FareComposables.renderReport, AiSettingsScreens.renderProfileEditor.
 */

/** A ticket type of an event's ticket workshop: the event, the type (or a new one) and the count of the list; 'Zavřít'. */
@Composable
internal fun TicketTypePanel(target: TicketTypeEditorTarget, items: List<*>, selected: Long?, onClose: () -> Any?) =
    PassedPanel(target.ticketType?.name ?: "Nový typ jízdenky", listOf(target.event.title, "${items.size}", selected?.toString()), "Zavřít" to onClose)

/** The routes to choose from, each a button handing it to [onSelect] while not [busy]; the chosen one's text; 'Zavřít'. */
@Composable
internal fun RouteChooserPanel(routes: List<*>, busy: Boolean, chosen: String?, onClose: () -> Any?, onSelect: (Any?) -> Any?) =
    PassedPanel("Trasa", listOf(chosen), "Zavřít" to onClose, *routes.filter { !busy }.map { it.toString() to { onSelect(it) } }.toTypedArray())

/** The map's settings: the address (editable through [onChange]) and its note; 'Zrušit', 'Uložit' hands it to [onSave] while not [busy]. */
@Composable
internal fun OsmConfigPanel(address: String?, busy: Boolean, note: String?, onChange: (Any?) -> Any?, onDismiss: () -> Any?, onSave: (Any?) -> Any?) {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        androidx.compose.material3.OutlinedTextField(address.orEmpty(), { onChange(it) }, label = { Text("Mapa") }, enabled = !busy)
        PassedLines(note)
        BackRow("Zrušit" to onDismiss, *(if (busy) emptyArray() else arrayOf("Uložit" to { onSave(address) })))
    }
}

/** An AI profile: its label, organisation and revision, the error; 'Zavřít', 'Uložit' hands it to [onSave] while not [busy]. */
@Composable
internal fun AiProfilePanel(profile: cz.valrator.kontrola.data.AIProfileDto?, busy: Boolean, error: String?, onClose: () -> Any?, onSave: (Any?) -> Any?) =
    PassedPanel(profile?.label ?: "Nový profil", listOf(profile?.organizationName, profile?.revision?.toString(), error), "Zavřít" to onClose,
        *(if (busy) emptyArray() else arrayOf("Uložit" to { onSave(profile) })))

/** AiSettingsScreens.showBundleScreen (VolunteerSyncAction kind 0): its title and text, the count, 'Zpět'. */
@Composable
internal fun BundleScreenPanel(title: String, text: String, count: Int, onBack: () -> Any?) =
    PassedPanel(title, listOf(text, count.takeIf { it > 0 }?.toString()), "Zpět" to onBack)

/** FareComposables.PhotoUploadScreen (kind 1): the four texts and the consist the photo is for; 'Zavřít' hands null to [onDone]. */
@Composable
internal fun PhotoUploadPanel(texts: List<String?>, consist: PublicGalleryConsistDto?, onDone: (Any?) -> Any?) =
    PassedPanel("Nahrát fotografii", texts + consist?.name, "Zavřít" to { onDone(null) })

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
internal fun PaidMessagePanel(title: String?, text: String?, note: String?, onDismiss: () -> Any?) =
    PassedPanel(title, listOf(text, note), "Zavřít" to onDismiss)

/** PrintExportActions.seatPlan (kind 4): the title, the consist with its free seats and the chosen seats; 'Zpět'. */
@Composable
internal fun SeatPlanOverview(title: String, plan: PublicRideSeatPlanDto, chosen: Set<*>, onBack: () -> Any?) =
    PassedPanel(title, listOf("${plan.consistName}: ${plan.availableCount} / ${plan.seatCount}", chosen.joinToString()), "Zpět" to onBack)

/** VolunteerScreensKt.showApplicationDetail (the other kinds): the organisation and the opportunity; 'Zpět'. */
@Composable
internal fun ApplicationDetailPanel(organization: VolunteerOrganizationDto, opportunity: VolunteerOpportunityDto, onBack: () -> Any?) =
    PassedPanel(opportunity.title, listOf(organization.name, opportunity.kindLabel, opportunity.statusLabel), "Zpět" to onBack)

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
internal fun RecurringServicePanel(onClose: () -> Any?, onConfirm: () -> Any?, title: String?, text: String?, note: String?, enabled: Boolean) =
    if (enabled) PassedPanel(title, listOf(text, note), "Zavřít" to onClose, "Potvrdit" to onConfirm)
    else PassedPanel(title, listOf(text, note), "Zavřít" to onClose)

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

/** The poster of a video card (VideoCardContent): the image at [posterUrl], [caption] as its description. */
@Composable
internal fun showVideoPoster(posterUrl: String, caption: String, modifier: Modifier, contentScale: androidx.compose.ui.layout.ContentScale) =
    coil.compose.AsyncImage(posterUrl, caption, modifier = modifier, contentScale = contentScale)

/** The play icon's tint on a video card without a poster (light on its black box). */
internal val VideoPlaceholderTint = androidx.compose.ui.graphics.Color(0xFFE0E0E0)
