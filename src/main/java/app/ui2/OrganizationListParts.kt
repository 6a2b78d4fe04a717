package app.ui2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.GovernanceMemberDto
import cz.valrator.kontrola.data.OplAdminListDto
import cz.valrator.kontrola.data.OplAdminListItemDto
import cz.valrator.kontrola.data.OplAdminOptionsDto
import cz.valrator.kontrola.data.OrganizationEntity
import cz.valrator.kontrola.data.TicketWorkshopDto
import cz.valrator.kontrola.data.TicketWorkshopEventDto
import cz.valrator.kontrola.data.TicketWorkshopPackageDto
import cz.valrator.kontrola.data.TicketWorkshopTicketTypeDto
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// The names ScreenContent7 (the organisation's members, the OPL administration list and the ticket
// workshop) calls, written from its calls: each item shows what it is passed; a button hands on to
// the callback or the governance coroutine its caller gives.

object OrganizationFormats {
    @JvmField val dateFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("d. M. yyyy")
}

/** The ticket workshop's notice (the last action's outcome) over its lists. */
data class WorkshopState(val notice: String? = null)

/** The roles an invitation may give: their JSON keys and labels. */
private val invitationRoles = listOf(
    "is_manager" to "Správce", "is_dispatcher" to "Dispečer", "is_inspector" to "Revizor",
    "is_driver" to "Řidič", "is_treasurer" to "Pokladník", "can_manage_volunteers" to "Dobrovolníci",
)

@Suppress("UNCHECKED_CAST")
private fun Any?.call1(value: Any?) { (this as? Function1<Any?, Any?>)?.invoke(value) }

@Suppress("UNCHECKED_CAST")
private fun Any?.call2(first: Any?, second: Any?) { (this as? Function2<Any?, Any?, Any?>)?.invoke(first, second) }

/** The organisation's form: its name, the chosen member's name ([nameState]) and the members as chips, the chosen one kept in [formState]. */
class OrganizationFormItem(
    members: ArrayList<*>, organization: OrganizationEntity, memberState: MutableState<*>, formState: MutableState<*>,
    nameState: MutableState<*>, errorMessage: MutableState<*>, successMessage: MutableState<*>,
) : FixedItem({
    Column(Modifier.padding(8.dp)) {
        Text(organization.name, style = MaterialTheme.typography.titleMedium)
        OutlinedTextField(value = nameState.value?.toString() ?: "", onValueChange = { nameState.set(it) }, label = { Text("Jméno člena") })
        Row {
            members.forEach { member ->
                val label = (member as? GovernanceMemberDto)?.name ?: member.toString()
                FilterChip(selected = formState.value == member, onClick = { formState.set(member) }, label = { Text(label) })
            }
        }
    }
})

/** A message over the list: kind 10 an error, 11 a notice. */
class MessageBannerItem(text: String, kind: Int) : FixedItem({
    Text(text, Modifier.padding(8.dp), color = if (kind == 10) MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.primary)
})

/**
 * The invitation of a member: the roles as chips (kept in [roleState], a set of role keys) and
 * "Vytvořit pozvánku", which runs InviteMemberCoroutine ([inputState] marks it running).
 */
@Suppress("UNCHECKED_CAST")
class OrganizationActionsItem(
    organization: OrganizationEntity, scope: CoroutineScope, application: M131Application, nameState: MutableState<*>,
    inputState: MutableState<*>, roleState: MutableState<*>, memberState: MutableState<*>, loading: MutableState<*>,
    errorMessage: MutableState<*>, successMessage: MutableState<*>, kind: Int,
) : FixedItem({
    val context = LocalContext.current
    val roles = roleState.value as? Set<String> ?: emptySet()
    Column(Modifier.padding(8.dp)) {
        Text("Pozvat člena", style = MaterialTheme.typography.titleSmall)
        Row {
            invitationRoles.forEach { (key, label) ->
                FilterChip(selected = key in roles, onClick = { roleState.set(if (key in roles) roles - key else roles + key) }, label = { Text(label) })
            }
        }
        Button(enabled = inputState.value != true, onClick = {
            roleState.set(roles)
            inputState.set(true)
            val invite = InviteMemberCoroutine(
                roleState as MutableState<Set<String>>, application, organization, context, successMessage as MutableState<String?>,
                inputState as MutableState<Boolean>, scope, loading as MutableState<Boolean>,
                memberState as MutableState<cz.valrator.kontrola.data.GovernanceDashboardDto?>, errorMessage as MutableState<String?>,
            )
            scope.launch { invite(this) }
        }) { Text("Vytvořit pozvánku") }
    }
})

/** A list's heading: kind 1 the organisation's members (their count), 8 the OPL list's figures. */
class SummaryHeaderItem(kind: Int, data: Any?) : FixedItem({
    val text = when (data) {
        is OplAdminListDto -> "Celkem ${data.metrics.total} · otevřené ${data.metrics.open} · nové ${data.metrics.new} · kritické ${data.metrics.critical}"
        is List<*> -> "Členové: ${data.size}"
        else -> ""
    }
    Text(text, Modifier.padding(8.dp), style = MaterialTheme.typography.titleSmall)
})

/** The empty member list (kind 9). */
class EmptyListItem(busy: Boolean, kind: Int) : FixedItem({ Text(if (busy) "Načítání…" else "Spolek zatím nemá žádné členy.", Modifier.padding(8.dp)) })

/** A member's row: name and e-mail; a tap hands the member to [onEvent], which opens or removes it (the row has no organisation). */
class OrganizationRowItem(
    items: List<*>, scope: CoroutineScope, application: M131Application, private val busy: Boolean, private val onEvent: Function1<*, *>,
    memberState: MutableState<*>, errorMessage: MutableState<*>, successMessage: MutableState<*>,
) : ModerationItemRow(items) {
    @Composable
    override fun Content(item: Any?) {
        val member = item as? GovernanceMemberDto
        Card(Modifier.fillMaxWidth().padding(vertical = 4.dp).clickable(enabled = !busy) { onEvent.call1(item) }) {
            Text(if (member != null) "${member.name} · ${member.email}" else item.toString(), Modifier.padding(12.dp))
        }
    }
}

/** The OPL list's search field. */
class SearchFieldItem(query: String, onQueryChange: Function1<*, *>, kind: Int) : FixedItem({
    OutlinedTextField(value = query, onValueChange = { onQueryChange.call1(it) }, label = { Text("Hledat") }, modifier = Modifier.fillMaxWidth())
})

/** The OPL list's filters: a chip for each category and each status; a tap hands its value on. */
class OplFilterItem(selectedType: String, options: OplAdminOptionsDto, onTypeChange: Function1<*, *>, selectedStatus: String, onStatusChange: Function1<*, *>) :
    FixedItem({
        Column {
            Row { options.categories.forEach { FilterChip(selected = it.value == selectedType, onClick = { onTypeChange.call1(it.value) }, label = { Text(it.label) }) } }
            Row { options.statuses.forEach { FilterChip(selected = it.value == selectedStatus, onClick = { onStatusChange.call1(it.value) }, label = { Text(it.label) }) } }
        }
    })

/** A text input with "Odeslat" running [onSubmit]. */
class InputActionItem(input: String, onInputChange: Function1<*, *>, onSubmit: Function0<*>, kind: Int) : FixedItem({
    Row {
        OutlinedTextField(value = input, onValueChange = { onInputChange.call1(it) }, label = { Text("Nový záznam") })
        TextButton(onClick = { onSubmit() }) { Text("Odeslat") }
    }
})

/** An OPL item's key: its id. */
class OplRowKeySelector(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = "opl-" + (item as OplAdminListItemDto).id
}

/** An OPL item's row: title, category, priority and status; a tap hands it to [onOpenItem]. */
class OplRowItem(kind: Int, private val onOpenItem: Function1<*, *>, rows: List<*>) : ModerationItemRow(rows) {
    @Composable
    override fun Content(item: Any?) {
        val row = item as OplAdminListItemDto
        Card(Modifier.fillMaxWidth().padding(vertical = 4.dp).clickable { onOpenItem.call1(row) }) {
            Text("${row.title} · ${row.categoryLabel} · ${row.priorityLabel} · ${row.statusLabel}", Modifier.padding(12.dp))
        }
    }
}

/**
 * A list's footer: kind 11 the OPL paging ("Předchozí" [first], the page, "Další" [action]), 21 the
 * ticket workshop's "Vytvořit balíček" handing the event and the workshop to [action].
 */
class ActionFooterItem(first: Any?, second: Any?, busy: Boolean, action: Any?, kind: Int) : FixedItem({
    if (kind == 11) {
        val list = second as OplAdminListDto
        Row {
            TextButton(enabled = !busy && list.hasPrevious, onClick = { (first as Function0<*>)() }) { Text("Předchozí") }
            Text("${list.page} / ${list.pages}", Modifier.padding(12.dp))
            TextButton(enabled = !busy && list.hasNext, onClick = { (action as Function0<*>)() }) { Text("Další") }
        }
    } else {
        Button(enabled = !busy, onClick = { action.call2(first, second) }) { Text("Vytvořit balíček") }
    }
})

/** A title with its subtitle. */
class TitleItem(title: String, subtitle: String, kind: Int) : FixedItem({
    Column(Modifier.padding(8.dp)) {
        Text(title, style = MaterialTheme.typography.titleMedium)
        Text(subtitle)
    }
})

/** The workshop's notice; "Zavřít" hands the state to [onStateAction]. */
class WorkshopStateItem(state: WorkshopState, busy: Boolean, onStateAction: Function1<*, *>) : FixedItem({
    val notice = state.notice
    if (notice != null) Row {
        Text(notice, Modifier.padding(8.dp))
        TextButton(enabled = !busy, onClick = { onStateAction.call1(state) }) { Text("Zavřít") }
    }
})

/** The workshop without events. */
class NoEventsItem(kind: Int, state: WorkshopState) : FixedItem({ Text("Organizace zatím nemá žádné akce.", Modifier.padding(8.dp)) })

/** The event picker: a chip per event; a tap keeps the event's id in [selectedEventState]. */
class EventPickerItem(kind: Int, workshop: TicketWorkshopDto, selectedEventState: MutableState<*>) : FixedItem({
    Row { workshop.events.forEach { event -> FilterChip(selected = selectedEventState.value == event.id, onClick = { selectedEventState.set(event.id) }, label = { Text(event.title) }) } }
})

/** An event's section: kind 0 its title and publication with "Upravit akci", 1 "Nastavení jízdenek"; each hands the event to [onAction]. */
class EventSectionItem(onAction: Function1<*, *>, event: TicketWorkshopEventDto, busy: Boolean, kind: Int) : FixedItem({
    Column(Modifier.padding(8.dp)) {
        if (kind == 0) Text(event.title + if (event.isPublished) " · zveřejněná" else " · nezveřejněná", style = MaterialTheme.typography.titleSmall)
        TextButton(enabled = !busy, onClick = { onAction.call1(event) }) { Text(if (kind == 0) "Upravit akci" else "Nastavení jízdenek") }
    }
})

/** A ticket type's (kind 7) or package's (kind 8) key: its id. */
class TicketRowKeySelector(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = when (item) {
        is TicketWorkshopTicketTypeDto -> "type-" + item.id
        is TicketWorkshopPackageDto -> "package-" + item.id
        else -> "ticket-$kind-" + System.identityHashCode(item)
    }
}

/** A ticket type's row: name, price and template; "Upravit" and "Odebrat" hand the event and the type on. */
class TicketTypeRowItem(
    ticketTypes: List<*>, private val event: TicketWorkshopEventDto, private val busy: Boolean,
    private val onChange: Function2<*, *, *>, private val onRemove: Function2<*, *, *>, kind: Int,
) : ModerationItemRow(ticketTypes) {
    @Composable
    override fun Content(item: Any?) {
        val type = item as TicketWorkshopTicketTypeDto
        Column(Modifier.padding(vertical = 4.dp)) {
            Text("${type.name} · ${type.price} · ${type.templateName}" + (if (type.isActive) "" else " · neaktivní"))
            type.configurationError?.let { Text(it, color = MaterialTheme.colorScheme.error) }
            Row {
                TextButton(enabled = !busy, onClick = { onChange.call2(event, type) }) { Text("Upravit") }
                TextButton(enabled = !busy, onClick = { onRemove.call2(event, type) }) { Text("Odebrat") }
            }
        }
    }
}

/** A package's row: its ride, count and status; "Stáhnout" and "Tisknout" hand it on. */
class PackageRowItem(packages: List<*>, private val busy: Boolean, private val onDownload: Function1<*, *>, private val onPrint: Function1<*, *>, kind: Int) :
    ModerationItemRow(packages) {
    @Composable
    override fun Content(item: Any?) {
        val row = item as TicketWorkshopPackageDto
        Column(Modifier.padding(vertical = 4.dp)) {
            Text("${row.rideLabel} · ${row.total} ks · ${row.statusLabel}")
            Row {
                TextButton(enabled = !busy, onClick = { onDownload.call1(row) }) { Text("Stáhnout") }
                TextButton(enabled = !busy, onClick = { onPrint.call1(row) }) { Text("Tisknout") }
            }
        }
    }
}
