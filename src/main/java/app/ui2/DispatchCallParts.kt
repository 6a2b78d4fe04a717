package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.Checkbox
import androidx.compose.material3.FilterChip
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.data.OrganizationEntity
import cz.valrator.kontrola.data.RegularLineStopRequest
import cz.valrator.kontrola.data.StudioPrintDocumentDto
import cz.valrator.kontrola.data.StudioPublishedDataDto

// The composables that DispatchCall calls under its objects' names, written from its calls: each shows what
// it is passed and hands its clicks to the given callbacks. The objects' @JvmStatic members hand on to these.

/** A stop's editable field: its service type or its note (StopFieldChangeHandler's two kinds). */
enum class StopField { SERVICE_TYPE, NOTE }

/** The reservations picked in an organisation's list, by id. */
data class ReservationSelection(val ids: Set<String> = emptySet())

@Suppress("UNCHECKED_CAST")
private fun Functions.Function1.call(value: Any?) { (this as (Any?) -> Any?)(value) }

@Suppress("UNCHECKED_CAST")
private fun Functions.Function0.call() { (this as () -> Any?)() }

/** The studio's published data: the organisation, its freshness and events; an event picked by its id ([selectedId] marked). */
@Composable
internal fun PublishedData(
    data: StudioPublishedDataDto, selectedId: String, title: String, note: String, onPick: Functions.Function1, enabled: Boolean,
    onConfirm: Functions.Function0, onCancel: Functions.Function0,
) = Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
    Text("${data.organizationName} · ${data.freshness}")
    if (title.isNotBlank()) Text(title)
    if (note.isNotBlank()) Text(note)
    data.events.forEach { event ->
        FilterChip(event.eventId == selectedId, { onPick.call(event.eventId) }, { Text("${event.title} · ${event.status}") }, enabled = enabled)
    }
    Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
        Button(onClick = { onConfirm.call() }, enabled = enabled && selectedId.isNotBlank()) { Text("Použít") }
        OutlinedButton(onClick = { onCancel.call() }) { Text("Zrušit") }
    }
}

/** A labelled text field with its confirm and cancel buttons; the typed text goes to [onChange] and [onText]. */
@Composable
internal fun LabelledInput(
    value: String, onChange: Functions.Function1, label: String, onText: Functions.Function1, enabled: Boolean,
    onConfirm: Functions.Function0, onSubmit: Functions.Function1, onCancel: Functions.Function0,
) = Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
    OutlinedTextField(value, { onChange.call(it); onText.call(it) }, Modifier.fillMaxWidth(), enabled = enabled, label = { Text(label) })
    Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
        Button(onClick = { onSubmit.call(value); onConfirm.call() }, enabled = enabled) { Text("Uložit") }
        OutlinedButton(onClick = { onCancel.call() }) { Text("Zrušit") }
    }
}

/** An organisation's card among [organizations]: its name, its content, and a choice of it when [selectable]. */
@Composable
internal fun OrganizationCard(
    modifier: Modifier, organizations: List<*>, organization: OrganizationEntity, selectable: Boolean, content: app.ui.ComposableLambda,
    onSelect: Functions.Function1, onOpen: Functions.Function1, onLeave: Functions.Function1,
) = Card(modifier.fillMaxWidth()) {
    Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(6.dp)) {
        Text(organization.name)
        PaddedSlot(content)
        Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
            if (selectable && organizations.size > 1) OutlinedButton(onClick = { onSelect.call(organization) }) { Text("Vybrat") }
            OutlinedButton(onClick = { onOpen.call(organization) }) { Text("Otevřít") }
            OutlinedButton(onClick = { onLeave.call(organization) }) { Text("Opustit") }
        }
    }
}

/** A print document's card: its title, state and values, with its open, export and delete actions. */
@Composable
internal fun PrintDocumentCard(
    document: StudioPrintDocumentDto, values: Map<*, *>, enabled: Boolean, onOpen: Functions.Function0, onExport: Functions.Function0,
    onDelete: Functions.Function0, onChange: Functions.Function1, onSelect: Functions.Function1,
) = Card(Modifier.fillMaxWidth()) {
    Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
        Text("${document.title} · ${document.format} · verze ${document.version}")
        Text(document.status)
        values.forEach { (key, value) -> Text("$key: $value") }
        Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
            Button(onClick = { onOpen.call(); onSelect.call(document) }, enabled = enabled) { Text("Otevřít") }
            OutlinedButton(onClick = { onExport.call() }, enabled = enabled) { Text("Exportovat") }
            OutlinedButton(onClick = { onDelete.call(); onChange.call(document) }, enabled = enabled) { Text("Smazat") }
        }
    }
}

/** A stop of a regular line: its name and times, its two editable fields, and its choice among [selection]. */
@Composable
internal fun StopRequestRow(
    request: RegularLineStopRequest, name: String, first: StopField, second: StopField, selection: Set<*>, enabled: Boolean,
    onChange: Functions.Function1, onSelect: Functions.Function1,
) = Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Checkbox(request.position in selection, { onSelect.call(request.position) }, enabled = enabled)
        Text("${request.position}. $name · ${request.arrivalTime.orEmpty()} – ${request.departureTime.orEmpty()}")
    }
    listOf(first, second).distinct().forEach { field ->
        val (label, value) = if (field == StopField.SERVICE_TYPE) "Typ zastavení" to request.serviceType else "Poznámka" to request.note
        // The RegularLineStopUpdater writes the field (0 the stop type, 1 the note, cut to 240 characters).
        val update = RegularLineStopUpdater({ onChange.call(it) }, request, if (field == StopField.SERVICE_TYPE) 0 else 1)
        OutlinedTextField(value, { update(it) }, Modifier.fillMaxWidth(), enabled = enabled, label = { Text(label) })
    }
}

/** An organisation's reservations: each with its choice in [selection]; the chosen ones handed on. */
@Composable
internal fun OrganizationReservations(
    organizations: List<*>, organization: OrganizationEntity, reservations: List<*>, selection: ReservationSelection, enabled: Boolean,
    onSelection: Functions.Function1, onOpen: Functions.Function1, onOrganization: Functions.Function1,
) = Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
    if (organizations.size > 1) {
        organizations.filterIsInstance<OrganizationEntity>().forEach { org ->
            FilterChip(org.id == organization.id, { onOrganization.call(org) }, { Text(org.name) })
        }
    } else {
        Text(organization.name)
    }
    if (reservations.isEmpty()) Text("Žádné rezervace.")
    reservations.forEach { reservation ->
        val id = reservationId(reservation)
        Row(verticalAlignment = Alignment.CenterVertically) {
            Checkbox(id in selection.ids, { on ->
                onSelection.call(ReservationSelection(if (on) selection.ids + id else selection.ids - id))
            }, enabled = enabled)
            OutlinedButton(onClick = { onOpen.call(reservation) }) { Text(id) }
        }
    }
}

private fun reservationId(reservation: Any?): String =
    (reservation as? cz.valrator.kontrola.data.ManagedReservationDto)?.id ?: reservation.toString()

