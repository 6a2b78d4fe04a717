package app.ui2

import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.BrakeCalculationDto
import cz.valrator.kontrola.data.FleetConsistDto
import cz.valrator.kontrola.data.InternalConversationDto
import cz.valrator.kontrola.data.ManagedCollaborationEventDto
import cz.valrator.kontrola.data.ManagedEventDto
import cz.valrator.kontrola.data.ManagedRouteDatasetDto
import cz.valrator.kontrola.data.ManagedRouteDto
import cz.valrator.kontrola.data.OplRequestDto
import cz.valrator.kontrola.data.SystemMailboxMessageDto
import com.google.gson.JsonObject

// The small composables DispatchingLambda's kinds show, written from its calls: each shows what it is
// passed, and its click hands the item on.

/** A card of [lines] that calls [onClick] when tapped. */
@Composable
private fun ClickCard(lines: List<String>, onClick: () -> Unit) {
    Card(Modifier.clickable(onClick = onClick)) {
        Column { lines.filter { it.isNotBlank() }.forEach { Text(it) } }
    }
}

/** An image's address and what it shows (the image itself is loaded nowhere here). */
@Composable
fun ImagePreview(url: String, model: Any?) = Text(url, style = MaterialTheme.typography.bodySmall)

/** The event's dismissal asked for: its title, "Zavřít" dismisses. */
@Composable
fun EventDismissDialog(event: ManagedEventDto, onDismiss: () -> Unit) = AlertDialog(
    onDismissRequest = onDismiss, confirmButton = { TextButton(onClick = onDismiss) { Text("Zavřít") } }, title = { Text(event.title) },
)

@Composable
fun CollaborationEventCard(event: ManagedCollaborationEventDto, onClick: () -> Unit) =
    ClickCard(listOf(event.title, event.startsAt, event.statusLabel), onClick)

/** A price's breakdown: each entry of both objects as a line. */
@Composable
fun FareBreakdown(first: JsonObject, second: JsonObject) = Column {
    (first.entrySet() + second.entrySet()).forEach { (key, value) -> Text("$key: $value") }
}

@Composable
fun brakeResultCard(result: BrakeCalculationDto, onOpen: (Long) -> Unit) =
    ClickCard(listOf(result.protocolNumber, result.consistName, result.routeName, result.resultStatusLabel)) { result.id.toLongOrNull()?.let(onOpen) }

@Composable
fun fleetConsistCard(consist: FleetConsistDto, onOpen: (Long) -> Unit) =
    ClickCard(listOf(consist.name, consist.description, "Vozidel: ${consist.vehicleCount}")) { consist.id.toLongOrNull()?.let(onOpen) }

@Composable
fun toggleOptionRow(tool: GovernanceTool, onToggle: () -> Unit) = ClickCard(listOf(tool.title), onToggle)

@Composable
fun ConversationSummary(conversation: InternalConversationDto, onOpen: () -> Unit) =
    ClickCard(listOf(conversation.subject, conversation.kindLabel, conversation.counterpart.orEmpty()), onOpen)

@Composable
fun MailboxMessageDetail(message: SystemMailboxMessageDto, onOpen: (SystemMailboxMessageDto) -> Unit) =
    ClickCard(listOf(message.subject, message.sender, message.bodyText)) { onOpen(message) }

/** A combo box's entry: its value and label. */
data class ComboBoxEntry(val value: String, val label: String)

/** The entries, the chosen ones marked. */
@Composable
fun ComboBoxList(entries: List<ComboBoxEntry>, chosen: List<ComboBoxEntry>) = Column {
    entries.forEach { Text(if (it in chosen) "✓ ${it.label}" else it.label) }
}

@Composable
fun OplRequestItem(request: OplRequestDto, onOpen: () -> Unit) =
    ClickCard(listOf(request.title, request.categoryLabel, request.priorityLabel), onOpen)

/** A video's address (no player here). */
@Composable
fun showVideoView(uri: Uri, modifier: Modifier) = Text(uri.toString(), modifier)

@Composable
fun LabeledNumber(label: String, value: Int?) = Row { Text("$label: ${value ?: "–"}") }

@Composable
fun routeCard(route: ManagedRouteDto, onOpen: () -> Unit) = ClickCard(listOf(route.name, route.lineName, "${route.startName} – ${route.endName}"), onOpen)

@Composable
fun datasetInfo(dataset: ManagedRouteDatasetDto, title: String) = Column {
    Text(title, style = MaterialTheme.typography.titleMedium)
    Text("RailML ${dataset.railmlVersion} · ${dataset.statusLabel}")
    dataset.validFrom?.let { Text("Platnost od $it") }
}

/** An action's layout: the content (an item content lambda, given no scope), then "Zpět" ([onBack]). */
@Composable
fun ActionContentLayout(onBack: () -> Unit, content: Function4<*, *, *, *, *>) = Column {
    @Suppress("UNCHECKED_CAST") (content as Function4<Any?, Any?, Any?, Any?, Any?>)(null, 0, currentComposer, 0)
    TextButton(onClick = onBack) { Text("Zpět") }
}

/** An action's layout: the content, then "Zpět" ([onBack]). */
@Composable
fun ActionComposableLayout(onBack: () -> Unit, content: Function2<*, *, *>) = Column {
    @Suppress("UNCHECKED_CAST") (content as Function2<Any?, Any?, Any?>)(currentComposer, 0)
    TextButton(onClick = onBack) { Text("Zpět") }
}

/** The application screen's state: its text and the way back. */
class ApplicationContentState(val text: String, val onBack: () -> Unit)

@Composable
fun ApplicationContent(application: M131Application, state: ApplicationContentState) = Column {
    Text(state.text)
    TextButton(onClick = state.onBack) { Text("Zpět") }
}
