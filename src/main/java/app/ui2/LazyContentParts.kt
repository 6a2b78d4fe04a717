package app.ui2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.google.gson.JsonObject
import cz.valrator.kontrola.data.FareCategoryDto
import cz.valrator.kontrola.data.FareServiceDto
import cz.valrator.kontrola.data.FareWorkshopDto
import cz.valrator.kontrola.data.GovernanceDashboardDto
import cz.valrator.kontrola.data.GovernanceInvitationDto
import cz.valrator.kontrola.data.MileageFareRevisionDto
import cz.valrator.kontrola.data.RouteFareRevisionDto
import kotlinx.coroutines.CoroutineScope

// The names LazyContentBuilder2 (the lazy lists of the fare workshop, a campaign's reports, the
// governance members, the mail settings and an entry list) calls, written from its calls: each item
// shows what it is passed; a tap hands the item to the state its caller gives for it.

/** The upload of a report's attachment (kind 1) is FundraisingAttachmentUploader, with the same fifteen arguments. */
typealias UploadAttachmentTask = FundraisingAttachmentUploader
/** The report and kind of file that a picked document is attached to. */
typealias AttachmentTarget = ReportAttachmentTarget
typealias StateHelpers = ScreenStateHelpers
typealias FareIndexedKey = IndexedKey
typealias GovernanceIndexedKey = IndexedKey
typealias EntryIndexedKey = IndexedKey
typealias FareContentType = IndexedContentType
typealias GovernanceContentType = IndexedContentType

/** A list item's key: an item's id; an item without one by its identity (kinds its callers don't name). */
private fun keyOf(prefix: String, item: Any?): Any = when (item) {
    is FareCategoryDto -> "category-" + item.id
    is FareServiceDto -> "service-" + item.id
    is MileageFareRevisionDto -> "mileage-" + item.id
    is RouteFareRevisionDto -> "route-" + item.id
    is GovernanceInvitationDto -> "invitation-" + item.id
    is cz.valrator.kontrola.data.GovernanceMemberDto -> "member-" + item.id
    is JsonObject -> prefix + (item.get("id")?.takeIf { it.isJsonPrimitive }?.asString ?: System.identityHashCode(item).toString())
    else -> prefix + System.identityHashCode(item)
}

class FareKeySelector(private val kind: Int) : (Any?) -> Any? { override fun invoke(item: Any?): Any? = keyOf("fare-$kind-", item) }
class GovernanceKeySelector(private val kind: Int) : (Any?) -> Any? { override fun invoke(item: Any?): Any? = keyOf("governance-$kind-", item) }
class MailKeySelector(private val kind: Int) : (Any?) -> Any? { override fun invoke(item: Any?): Any? = keyOf("mail-$kind-", item) }
class RowKeySelector(private val kind: Int) : (Any?) -> Any? { override fun invoke(item: Any?): Any? = keyOf("row-$kind-", item) }
class EntryKeySelector(private val kind: Int) : (Any?) -> Any? { override fun invoke(item: Any?): Any? = keyOf("entry-$kind-", item) }

/** An item whose content is fixed: [content] in the item's scope. */
open class FixedItem(private val content: @Composable () -> Unit) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) = composeIn(composer, content)
}

/** A row of an item list: the item's [label], a tap hands the item to [target] (none while [busy] holds true). */
open class LabelledItemRow(items: List<*>, private val target: MutableState<*>?, private val busy: MutableState<*>?, private val label: (Any?) -> String) :
    ModerationItemRow(items) {
    @Suppress("UNCHECKED_CAST")
    @Composable
    override fun Content(item: Any?) {
        val enabled = busy?.value != true
        Card(Modifier.fillMaxWidth().padding(vertical = 4.dp).clickable(enabled = enabled && target != null) { (target as MutableState<Any?>).value = item }) {
            Text(label(item), Modifier.padding(12.dp))
        }
    }
}

object FareWorkshopSingletons {
    @JvmField val loadingItem: @Composable LazyItemScope.() -> Unit = { CircularProgressIndicator(Modifier.padding(16.dp)) }
    @JvmField val footerItem: @Composable LazyItemScope.() -> Unit = { Spacer(Modifier.height(24.dp)) }
}

/** A message over the list (its error or notice). */
class MessageTextContent(text: String, kind: Int) : FixedItem({ Text(text, Modifier.padding(8.dp), color = MaterialTheme.colorScheme.error) })

/** The fare workshop's heading: its organisation and whether it may be edited. */
class WorkshopHeaderContent(
    scope: CoroutineScope, application: cz.valrator.kontrola.M131Application, workshop: FareWorkshopDto, organizationId: String,
    loading: MutableState<*>, message: MutableState<*>, workshopState: MutableState<*>,
) : FixedItem({
    Column(Modifier.padding(8.dp)) {
        Text("Tarifní dílna · ${workshop.organization.name}", style = MaterialTheme.typography.titleMedium)
        if (!workshop.canEdit) Text("Jen pro čtení.")
    }
})

/** A section's heading (kind 18 the categories, 19 the services); a tap on "Zavřít" clears the section's chosen item. */
class SectionHeaderContent(kind: Int, chosen: MutableState<*>) : FixedItem({
    Text(if (kind == 18) "Kategorie cestujících" else "Služby", Modifier.padding(top = 12.dp), style = MaterialTheme.typography.titleSmall)
    if (chosen.value != null) TextButton(onClick = { @Suppress("UNCHECKED_CAST") (chosen as MutableState<Any?>).value = null }) { Text("Zavřít") }
})

/** A category's (kind 1) or service's row; a tap chooses it. */
class FareItemContent(kind: Int, items: List<*>, chosen: MutableState<*>, loading: MutableState<*>) : LabelledItemRow(items, chosen, loading, { item ->
    when (item) {
        is FareCategoryDto -> item.name + (if (item.isActive) "" else " · neaktivní")
        is FareServiceDto -> "${item.name} · použití: ${item.defaultAllowedUses}" + (if (item.isActive) "" else " · neaktivní")
        else -> item.toString()
    }
})

/** A section's heading over two states (kind 12 the mileage revisions, 11 the route revisions, 28 an entry list's). */
class StatePairContent(first: MutableState<*>, second: MutableState<*>, kind: Int) : FixedItem({
    Text(when (kind) { 12 -> "Kilometrické ceníky"; 11 -> "Ceníky tras"; else -> "Zatím žádné položky." }, Modifier.padding(top = 12.dp), style = MaterialTheme.typography.titleSmall)
})

/** A mileage (kind 0) or route (kind 1) fare revision's row: name, revision and status; a tap chooses it. */
class RevisionItemContent(
    items: List<*>, scope: CoroutineScope, application: cz.valrator.kontrola.M131Application, organizationId: String,
    chosen: MutableState<*>, editor: MutableState<*>, loading: MutableState<*>, message: MutableState<*>, workshop: MutableState<*>, kind: Int,
) : LabelledItemRow(items, chosen, loading, { item ->
    when (item) {
        is MileageFareRevisionDto -> "${item.name} · verze ${item.revision} · ${item.status}"
        is RouteFareRevisionDto -> "${item.routeName}: ${item.name} · verze ${item.revision} · ${item.status}" + (if (item.isStale) " · zastaralý" else "")
        else -> item.toString()
    }
})

/** The governance list's heading: the organisation of the loaded dashboard. */
class GovernanceHeaderContent(
    scope: CoroutineScope, application: cz.valrator.kontrola.M131Application, entity: cz.valrator.kontrola.data.OrganizationEntity,
    first: MutableState<*>, dashboard: MutableState<*>, third: MutableState<*>, fourth: MutableState<*>, fifth: MutableState<*>, sixth: MutableState<*>,
) : FixedItem({
    val loaded = dashboard.value as GovernanceDashboardDto?
    Text("Členové · ${loaded?.organization?.name ?: entity.toString()}", Modifier.padding(8.dp), style = MaterialTheme.typography.titleMedium)
})

object GovernanceSingletons {
    @JvmField val invitationsHeader: @Composable LazyItemScope.() -> Unit = { Text("Pozvánky", Modifier.padding(top = 12.dp), style = MaterialTheme.typography.titleSmall) }
}

/** An invitation's row: its recipient, roles' validity and use; a tap chooses it. */
class InvitationItemContent(
    items: List<*>, scope: CoroutineScope, application: cz.valrator.kontrola.M131Application, entity: cz.valrator.kontrola.data.OrganizationEntity,
    context: android.content.Context, fourth: MutableState<*>, third: MutableState<*>, chosen: MutableState<*>, first: MutableState<*>,
    dashboard: MutableState<*>, kind: Int,
) : LabelledItemRow(items, chosen, null, { item ->
    val invitation = item as GovernanceInvitationDto
    "${invitation.recipientEmail} · platí do ${invitation.expiresAt}" + (if (invitation.acceptedAt != null) " · přijata" else "")
})

/** A row of a plain list (kind 4): the item as text; a tap chooses it. */
class RowItemContent(
    items: List<*>, chosen: MutableState<*>, scope: CoroutineScope, entityState: Any?, second: MutableState<*>, application: cz.valrator.kontrola.M131Application,
    entity: cz.valrator.kontrola.data.OrganizationEntity, third: MutableState<*>, fourth: MutableState<*>, fifth: MutableState<*>, sixth: MutableState<*>, seventh: MutableState<*>,
) : LabelledItemRow(items, chosen, null, { it.toString() })

/** A JSON settings block (kind 26: the mail settings) with "Upravit" running [onEdit]. */
class JsonActionContent(kind: Int, json: JsonObject?, onEdit: M5.a_2) : FixedItem({
    Column(Modifier.padding(8.dp)) {
        jsonLines(json).forEach { Text(it) }
        TextButton(onClick = { onEdit() }) { Text("Upravit") }
    }
})

object MailSettingsSingletons {
    @JvmField val profilesHeader: @Composable LazyItemScope.() -> Unit = { Text("Profily odesílání", Modifier.padding(top = 12.dp), style = MaterialTheme.typography.titleSmall) }
}

/** A mail profile's row: its name (or id); a tap hands the profile to [onOpen]. [onEdit] is taken and not called. */
class ProfileItemContent(private val items: List<*>, private val onOpen: M5.c_2, onEdit: M5.e, kind: Int) : ModerationItemRow(items) {
    @Composable
    override fun Content(item: Any?) {
        val profile = item as JsonObject
        val name = profile.get("name")?.takeIf { it.isJsonPrimitive }?.asString ?: profile.get("id")?.let { if (it.isJsonPrimitive) it.asString else it.toString() } ?: ""
        Card(Modifier.fillMaxWidth().padding(vertical = 4.dp).clickable { onOpen(profile) }) { Text(name, Modifier.padding(12.dp)) }
    }
}

/** The mail status: its fields, "Obnovit stav" ([onRefresh]) and "Zkontrolovat" ([onCheck]); [onMessage] is taken and not called. */
class StatusSectionContent(status: JsonObject?, onRefresh: M5.a_2, onMessage: M5.f_2, onCheck: M5.a_2, kind: Int) : FixedItem({
    Column(Modifier.padding(8.dp)) {
        Text("Stav odesílání", style = MaterialTheme.typography.titleSmall)
        jsonLines(status).forEach { Text(it) }
        TextButton(onClick = { onRefresh() }) { Text("Obnovit stav") }
        TextButton(onClick = { onCheck() }) { Text("Zkontrolovat") }
    }
})

/** A JSON block's plain fields as "key: value" lines (kind 2 the SMS provider, 3 and 4 the status). */
class JsonSectionContent(json: JsonObject?, kind: Int) : FixedItem({ Column(Modifier.padding(8.dp)) { jsonLines(json).forEach { Text(it) } } })

private fun jsonLines(json: JsonObject?): List<String> =
    json?.entrySet()?.filter { it.value.isJsonPrimitive }?.map { "${it.key}: ${it.value.asString}" }.orEmpty()

/** A notice over an entry list. */
class NoticeTextContent(text: String, kind: Int) : FixedItem({ Text(text, Modifier.padding(8.dp)) })

/** The choice among two or more lists: a chip each (its text); the chosen one is kept in [selection]. */
class ListSelectorContent(choices: ArrayList<*>, selection: MutableState<*>) : FixedItem({
    androidx.compose.foundation.layout.Row {
        choices.forEach { choice ->
            @Suppress("UNCHECKED_CAST")
            FilterChip(selected = selection.value == choice, onClick = { (selection as MutableState<Any?>).value = choice }, label = { Text(choice.toString()) })
        }
    }
})

object ListScreenSingletons {
    @JvmField val emptyItem: @Composable LazyItemScope.() -> Unit = { Text("Zatím žádné položky.", Modifier.padding(8.dp)) }
}

/** The heading over a non-empty entry list (kind 22); its state is taken and not read. */
class StateHeaderContent(kind: Int, state: MutableState<*>) : FixedItem({ Text("Položky", Modifier.padding(top = 12.dp), style = MaterialTheme.typography.titleSmall) })

/** An entry's row: the entry as text; a tap chooses it (into the fifth state, the list's chosen entry). */
class EntryItemContent(
    items: List<*>, fifth: MutableState<*>, sixth: MutableState<*>, third: MutableState<*>, scope: CoroutineScope,
    application: cz.valrator.kontrola.M131Application, seventh: MutableState<*>, notice: MutableState<*>,
) : LabelledItemRow(items, fifth, null, { it.toString() })
