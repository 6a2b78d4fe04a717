package app.ui2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.data.ManagedEventDto
import cz.valrator.kontrola.data.ManagedEventFilterDto
import cz.valrator.kontrola.data.SavedEventDraftDto
import cz.valrator.kontrola.data.SavedEventDraftPageDto
import cz.valrator.kontrola.data.VehicleDto

// The names DraftListContent (the managed events' list with the wizard's saved drafts and the
// events waiting for the organisation) calls, written from its calls.

/** The list's current / archive choice is the filter panel's ReservationStatus (ACTIVE, PAST). */
typealias EventListMode = ReservationStatus

/** The saved drafts' heading with their count. */
@Composable
fun DraftPageHeader(page: SavedEventDraftPageDto) {
    Text("Rozpracované akce (${page.count})", Modifier.padding(top = 8.dp), style = MaterialTheme.typography.titleSmall)
}

/** A saved draft's card (the built [draftItem]); a tap hands the draft to [onOpen]. */
@Composable
fun SavedDraftRow(draft: SavedEventDraftDto, onOpen: (SavedEventDraftDto) -> Unit) = draftItem(draft) { onOpen(draft) }

/** The drafts' pages: 'Předchozí' and 'Další' hand the page to [onPage], not while [loading]; [events] is taken and not read. */
@Composable
fun DraftPagingBar(page: SavedEventDraftPageDto, events: List<ManagedEventDto>, onPage: (Int) -> Unit, loading: Boolean) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        TextButton(onClick = { onPage(page.page - 1) }, enabled = !loading && page.page > 1) { Text("Předchozí") }
        Text("Strana ${page.page}")
        TextButton(onClick = { page.nextPage?.let(onPage) }, enabled = !loading && page.nextPage != null) { Text("Další") }
    }
}

@Composable
fun LoadingEventsItem() {
    CircularProgressIndicator(Modifier.padding(16.dp))
}

/** No event under the filter: which list is empty, and the filter's help. */
@Composable
fun EmptyOrganizationHint(filter: ManagedEventFilterDto, mode: EventListMode) {
    Column(Modifier.padding(8.dp)) {
        Text(if (mode == ReservationStatus.PAST) "V archivu nejsou žádné akce." else "Spolek zatím nemá žádné akce.")
        if (filter.help.isNotBlank()) Text(filter.help)
    }
}

@Composable
fun PendingEventsHeader() {
    Text("Akce čekající na potvrzení", Modifier.padding(top = 8.dp), style = MaterialTheme.typography.titleSmall)
}

/** An event waiting for the organisation: 'Potvrdit' hands it with true, 'Odmítnout' with false. Guess: the words. */
@Composable
fun PendingEventRow(event: ManagedEventDto, onAction: (ManagedEventDto, Boolean) -> Unit) {
    Card(Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
        Column(Modifier.padding(12.dp)) {
            Text(event.title, style = MaterialTheme.typography.titleSmall)
            Text("${event.organizationName} · ${event.statusLabel}")
            Row {
                TextButton(onClick = { onAction(event, true) }) { Text("Potvrdit") }
                TextButton(onClick = { onAction(event, false) }) { Text("Odmítnout") }
            }
        }
    }
}

/**
 * A managed event's card: its title, status and start; a tap opens it. Its actions hand the event to
 * their callbacks, the switches with their new value; none while [busy], and [readOnly] leaves only
 * the open and preview. The highlighted event is marked. Guess: the words and which state each
 * switch shows ([onPublish] published, [onRegistration] reservations, [onVisibility] among past
 * events; [onFeatured], [onCapacity] and [onAction] start from off).
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ManagedEventRow(
    event: ManagedEventDto, busy: Boolean, readOnly: Boolean,
    onOpen: (ManagedEventDto) -> Unit, onEdit: (ManagedEventDto) -> Unit, onCopy: (ManagedEventDto) -> Unit,
    onDelete: (ManagedEventDto) -> Unit, onShare: (ManagedEventDto) -> Unit, onCancel: (ManagedEventDto) -> Unit,
    onPublish: (ManagedEventDto, Boolean) -> Unit, onFeatured: (ManagedEventDto, Boolean) -> Unit, compact: Boolean,
    onPreview: (ManagedEventDto) -> Unit, onReport: (ManagedEventDto) -> Unit, onCapacity: (ManagedEventDto, Boolean) -> Unit,
    onRegistration: (ManagedEventDto, Boolean) -> Unit, onArchive: (ManagedEventDto) -> Unit, highlightedId: String,
    onHighlight: (ManagedEventDto) -> Unit, onAction: (ManagedEventDto, Boolean) -> Unit, onVisibility: (ManagedEventDto, Boolean) -> Unit,
    onRestore: (ManagedEventDto) -> Unit,
) {
    val enabled = !busy && !readOnly
    Card(Modifier.fillMaxWidth().padding(vertical = 4.dp).clickable { onOpen(event) }) {
        Column(Modifier.padding(12.dp)) {
            Text((if (event.id == highlightedId) "★ " else "") + event.title, style = MaterialTheme.typography.titleSmall)
            Text("${event.statusLabel} · ${event.startsAt}")
            if (!compact) FlowRow {
                TextButton(onClick = { onPreview(event) }, enabled = !busy) { Text("Náhled") }
                TextButton(onClick = { onEdit(event) }, enabled = enabled) { Text("Upravit") }
                TextButton(onClick = { onCopy(event) }, enabled = enabled) { Text("Kopírovat") }
                TextButton(onClick = { onShare(event) }, enabled = enabled) { Text("Sdílet") }
                TextButton(onClick = { onReport(event) }, enabled = enabled) { Text("Přehled") }
                TextButton(onClick = { onHighlight(event) }, enabled = enabled) { Text("Zvýraznit") }
                TextButton(onClick = { onCancel(event) }, enabled = enabled) { Text("Zrušit akci") }
                TextButton(onClick = { onArchive(event) }, enabled = enabled) { Text("Archivovat") }
                TextButton(onClick = { onRestore(event) }, enabled = enabled) { Text("Obnovit") }
                TextButton(onClick = { onDelete(event) }, enabled = enabled) { Text("Smazat") }
            }
            EventSwitch("Zveřejněná", event.isPublished, enabled) { onPublish(event, it) }
            EventSwitch("Rezervace", event.reservationsEnabled, enabled) { onRegistration(event, it) }
            EventSwitch("Mezi minulými akcemi", event.showInPastEvents, enabled) { onVisibility(event, it) }
            if (!compact) {
                EventSwitch("Doporučená", false, enabled) { onFeatured(event, it) }
                EventSwitch("Hlídat kapacitu", false, enabled) { onCapacity(event, it) }
                EventSwitch("Spolupráce", event.isMultiOrganization, enabled) { onAction(event, it) }
            }
        }
    }
}

@Composable
private fun EventSwitch(label: String, checked: Boolean, enabled: Boolean, onChange: (Boolean) -> Unit) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Switch(checked = checked, onCheckedChange = onChange, enabled = enabled)
        Text(label, Modifier.padding(start = 8.dp))
    }
}

/** The vehicle menu's leading item (DraftListContent2 variant 0): no vehicle. */
object VehicleMenuLambdas {
    private val leadingText: @Composable () -> Unit = { Text("Bez vozidla") }

    @JvmField
    val leadingItem: D0.i = D0.i(leadingText, true, 871855547)
}

/** The filter chip's label of no choice (DraftListContent2 variant 3). */
object ChoiceLambdas {
    private val nullText: @Composable () -> Unit = { Text("Vše") }

    @JvmField
    val nullOption: D0.i = D0.i(nullText, true, -1440020400)
}

/** A vehicle's menu item text (DraftListContent2 variant 0): its name and registration; [kind] is not read. */
@Suppress("UNUSED_PARAMETER")
class VehicleContent(private val vehicle: VehicleDto, kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = s0.callComposable(composer) {
        Text(listOf(vehicle.name, vehicle.registrationNumber).filter { it.isNotBlank() }.joinToString(" · "))
    }
}

/** A menu item's text (DraftListContent2 variant 2): the entry's label; [kind] is not read. */
@Suppress("UNUSED_PARAMETER")
class MenuLabelText(private val label: String, kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = s0.callComposable(composer) { Text(label) }
}

/** A vehicle picked in the menu (DraftListContent2 variant 0): the vehicle into [selection], the menu ([expanded]) closed. */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
class VehicleItemClick(private val vehicle: VehicleDto, private val selection: v0.V_2<Any?>, private val expanded: v0.V_2<Any?>, kind: Int) : M5.a_2 {
    override fun a(): Any {
        selection.value = vehicle
        expanded.value = false
        return Unit
    }
}

/** An entry picked in a key/label menu (DraftListContent2 variant 2): the key into [selection], the menu ([expanded]) closed. */
@Suppress("UNUSED_PARAMETER")
class KeyedStateAction(kind: Int, private val key: String, private val selection: v0.V_2<Any?>, private val expanded: v0.V_2<Any?>) : M5.a_2 {
    override fun a(): Any {
        selection.value = key
        expanded.value = false
        return Unit
    }
}

/** The filter chip of no choice (DraftListContent2 variant 3): the choice and its two dependants are cleared. */
@Suppress("UNUSED_PARAMETER")
class ThreeStateAction(private val first: v0.V_2<Any?>, private val second: v0.V_2<Any?>, private val third: v0.V_2<Any?>, kind: Int) : M5.a_2 {
    override fun a(): Any {
        first.value = null
        second.value = null
        third.value = null
        return Unit
    }
}
