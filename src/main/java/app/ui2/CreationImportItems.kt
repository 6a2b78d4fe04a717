package app.ui2

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import app.support.SwitchingLambda
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.M131Application
import kotlinx.coroutines.launch
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.compose.ui.Alignment
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import cz.valrator.kontrola.data.CreationDraftDto
import cz.valrator.kontrola.data.CreationFundraisingReviewDto
import cz.valrator.kontrola.data.FleetEditorTargetDto
import cz.valrator.kontrola.data.CreationRegularIssueDto
import cz.valrator.kontrola.data.CreationReviewSectionDto
import cz.valrator.kontrola.data.CreationTicketReviewDto

// The items of the creation's fundraising and ticket import lists (LazyColumnContent), written from its calls.

private val MutableState<Any>.busy: Boolean
    get() = when (val current = value) {
        is CreationFundraisingState -> current.busy
        is CreationTicketState -> current.busy
        else -> false
    }

/** A node's take-over card: [text] and the button running CreationActionDispatcher [kind]. */
@Composable
private fun TakeOverCard(host: ApiClient, state: MutableState<Any>, kind: Int, title: String, text: String, label: String) = CreationCard {
    Text(title, style = MaterialTheme.typography.titleMedium)
    Text(text)
    val takeOver = remember(host) { CreationActionDispatcher(host, kind) }
    Button(onClick = { takeOver() }, enabled = !state.busy) { Text(label) }
}

/** The fundraising node's take-over: the draft saved as a private concept (CreationActionDispatcher 10). */
@Composable
fun FundraisingImportCard(host: ApiClient, state: MutableState<Any>) = TakeOverCard(host, state, 10, "Sbírka z konceptu",
    "Převzetí uloží neveřejný koncept. Zveřejnění, schválení a platby jsou samostatné kroky.", "Převzít koncept")

/** The ticket node's take-over: the template saved as a private one (CreationActionDispatcher 19). */
@Composable
fun TicketImportCard(host: ApiClient, state: MutableState<Any>) = TakeOverCard(host, state, 19, "Šablona jízdenky z konceptu",
    "Převzetí uloží soukromou šablonu. Žádné platné kódy ani jízdenky nevzniknou.", "Převzít koncept šablony")

@Composable
fun AppliedItem() = Text("Koncept byl použit.", color = MaterialTheme.colorScheme.primary)

/** The fundraising campaign the node was applied to (or will update); its button hands the id to [onAction]. */
@Composable
fun CampaignItem(onAction: (Any) -> Unit, campaignId: String, state: MutableState<Any>) = Row(verticalAlignment = Alignment.CenterVertically) {
    Text("Sbírka $campaignId")
    OutlinedButton(onClick = { onAction(campaignId) }, enabled = !state.busy) { Text("Zobrazit") }
}

/** The ticket template the node was applied to (or will update); its button hands the id to [onAction]. */
@Composable
fun TicketTemplateItem(onAction: (Any) -> Unit, templateId: Long, state: MutableState<Any>) = Row(verticalAlignment = Alignment.CenterVertically) {
    Text("Šablona $templateId")
    OutlinedButton(onClick = { onAction(templateId) }, enabled = !state.busy) { Text("Zobrazit") }
}

@Composable
private fun ReviewIssues(issues: List<CreationRegularIssueDto>) = issues.forEach { ErrorItem(it.message) }

@Composable
fun FundraisingReviewHeader(review: CreationFundraisingReviewDto) = CreationCard {
    Text("Kontrola sbírky (revize ${review.revision})", style = MaterialTheme.typography.titleMedium)
    if (review.completed) Text("Sbírka odpovídá konceptu.")
    ReviewIssues(review.issues)
    review.warnings.forEach { Text(it.message) }
}

@Composable
fun TicketReviewHeader(review: CreationTicketReviewDto) = CreationCard {
    Text("Kontrola šablony (revize ${review.revision})", style = MaterialTheme.typography.titleMedium)
    if (review.completed) Text("Šablona odpovídá konceptu.")
    if (review.sourceChanged) ErrorItem("Podklad se mezitím změnil.")
    ReviewIssues(review.issues)
}

@Composable
fun ReviewSectionItem(section: CreationReviewSectionDto) = CreationCard {
    Text(section.title, style = MaterialTheme.typography.titleSmall)
    section.rows.forEach { Text("${it.label}: ${it.value}") }
}

/** The review's images by name; [onDismiss] closes the list. */
@Composable
fun ReviewImagesItem(images: JsonObject, onDismiss: () -> Unit, state: MutableState<Any>) = CreationCard {
    Text("Obrázky", style = MaterialTheme.typography.titleSmall)
    images.entrySet().forEach { (name, value) -> Text("$name: ${if (value.isJsonPrimitive) value.asString else value.toString()}") }
    OutlinedButton(onClick = onDismiss, enabled = !state.busy) { Text("Zavřít") }
}

/** The layout's layers, one line each (their type and name where given). */
@Composable
fun LayoutLayersItem(layers: JsonElement) = CreationCard {
    Text("Vrstvy", style = MaterialTheme.typography.titleSmall)
    if (layers.isJsonArray) layers.asJsonArray.forEach { layer ->
        val entry = layer.takeIf { it.isJsonObject }?.asJsonObject
        Text(listOfNotNull(entry?.get("type")?.takeIf { it.isJsonPrimitive }?.asString, entry?.get("name")?.takeIf { it.isJsonPrimitive }?.asString).joinToString(" · ").ifEmpty { layer.toString() })
    }
}

@Composable
private fun ConfirmRow(label: String, confirmed: MutableState<Boolean>) =
    Row(Modifier.toggleable(confirmed.value, onValueChange = { confirmed.value = it }), verticalAlignment = Alignment.CenterVertically) {
    Checkbox(confirmed.value, null)
    Text(label)
}

/** Applies the reviewed fundraising node once confirmed (ApplyFundraisingAction); a refusal shows as the state's error. */
@Composable
fun FundraisingApplyItem(review: CreationFundraisingReviewDto, host: ApiClient, state: MutableState<Any>) = CreationCard {
    val confirmed = remember(review) { mutableStateOf(false) }
    ConfirmRow("Údaje sbírky jsem zkontroloval(a).", confirmed)
    Button(onClick = {
        host.archiveEvent { store ->
            runCatching { ApplyFundraisingAction(store, confirmed.value)() }
                .onSuccess { store.stateFlow.value = store.stateFlow.value.copy(error = null) }
                .onFailure { error -> store.stateFlow.value = store.stateFlow.value.copy(error = error.message) }
        }
    }, enabled = review.canApply && !state.busy) { Text("Použít sbírku") }
}

/** Applies the reviewed ticket template once confirmed (flagSyncJob2: TicketApplyCoroutine under runGuarded), with the date confirmed where required. */
@Composable
fun TicketApplyItem(review: CreationTicketReviewDto, host: ApiClient, state: MutableState<Any>) = CreationCard {
    val confirmed = remember(review) { mutableStateOf(false) }
    val dateConfirmed = remember(review) { mutableStateOf(false) }
    ConfirmRow("Šablonu jsem zkontroloval(a).", confirmed)
    if (review.requiresDateConfirmation) ConfirmRow("Datum v podkladu je správné.", dateConfirmed)
    Button(onClick = {
        host.restoreEvent { holder -> holder.flagSyncJob2(v0.V_2.of(confirmed), v0.V_2.of(dateConfirmed)) }
    }, enabled = review.canApply && !state.busy) { Text("Použít šablonu") }
}

/**
 * The open draft's fundraising and ticket-template nodes: a node's button loads its review
 * into the event view model's CreationStore (FundraisingReviewLoader) or CreationStateHolder
 * (refresh), which LazyColumnContent then lists with its apply; an applied node's campaign or
 * template button loads the review again.
 */
@Composable
internal fun CreationImportNodes(application: M131Application, organizationId: String, draftId: String, nodes: List<JsonObject>) {
    if (nodes.none { it.get("kind")?.asString in setOf("fundraising", "ticket_template") }) return
    val host = remember(organizationId) { CreationViewModelFactory(application, organizationId, 0)(CreationExtras.Empty) }
    val store = host.invoiceRepository
    val holder = host.couponRepository
    val fundraising by store.state.collectAsState()
    val ticket by holder.state.collectAsState()
    val scope = rememberCoroutineScope()
    val loadFundraising: (String) -> Unit = { nodeId ->
        scope.launch {
            store.stateFlow.value = CreationFundraisingState(bundleId = draftId, nodeId = nodeId)
            store.load(null)
        }
    }
    val loadTicket: (String) -> Unit = { nodeId ->
        scope.launch {
            holder.stateFlow.value = CreationTicketState(bundleId = draftId, nodeId = nodeId)
            holder.refresh()
        }
    }
    NodeButtons(nodes, "fundraising", "Sbírka", "title", loadFundraising)
    NodeButtons(nodes, "ticket_template", "Šablona jízdenky", "name", loadTicket)
    if (fundraising.nodeId.isNotEmpty()) ImportList(fundraising, host, { loadFundraising(fundraising.nodeId) }, { store.stateFlow.value = CreationFundraisingState() }, 0)
    if (ticket.nodeId.isNotEmpty()) ImportList(ticket, host, { loadTicket(ticket.nodeId) }, { holder.stateFlow.value = CreationTicketState() }, 1)
}

/**
 * The open draft's fleet nodes: a node's button loads its review into the event view model's
 * fleet source (the SendRequestLambda → ValueSyncCoroutine), which SwitchingLambda kind 3
 * lists with its apply (FleetApplier); the applied node's editor target opens the fleet editor
 * (ComposableInvoker variant 1).
 */
@Composable
internal fun CreationFleetNodes(application: M131Application, host: EventViewModel, draft: CreationDraftDto, nodes: List<JsonObject>) {
    if (nodes.none { it.get("kind")?.asString == "fleet" }) return
    val scope = rememberCoroutineScope()
    NodeButtons(nodes, "fleet", "Vozidla", "name") { nodeId -> SendRequestLambda(host, draft.id, nodeId, draft.revision, null).invoke(scope, null) }
    val fleet = remember(host) { mutableStateOf(host.fleetRepository.stateView.value) }
    LaunchedEffect(host) { host.fleetRepository.stateView.collect { fleet.value = it } }
    val target = remember(host) { mutableStateOf<FleetEditorTargetDto?>(null) }
    target.value?.let { opened ->
        ComposableInvoker(application, M5.a_2 { target.value = null; Unit }, nodes.firstOrNull { it.get("id")?.asString == fleet.value.nodeId }?.get("name")?.asString ?: opened.kind, opened, 0, 0).invoke(v0.n_2.of(currentComposer), 0)
        return
    }
    if (fleet.value.nodeId.isEmpty()) return
    LazyColumn(Modifier.fillMaxWidth().heightIn(max = 300.dp)) {
        SwitchingLambda(fleet, host, { opened: FleetEditorTargetDto -> target.value = opened }, 3)(this)
    }
}

@Composable
private fun NodeButtons(nodes: List<JsonObject>, kind: String, label: String, titleKey: String, onOpen: (String) -> Unit) =
    nodes.filter { it.get("kind")?.asString == kind }.forEach { node ->
        OutlinedButton(onClick = { onOpen(node.get("id").asString) }) { Text("$label: ${node.get(titleKey)?.asString.orEmpty()}") }
    }

/** LazyColumnContent of [kind] over [current] in a list of its own, below the draft's nodes. */
@Composable
private fun ImportList(current: Any, host: ApiClient, onAction: () -> Unit, onDismiss: () -> Unit, kind: Int) {
    val listState = remember(current) { mutableStateOf<Any>(current) }
    LazyColumn(Modifier.fillMaxWidth().heightIn(max = 300.dp)) {
        LazyColumnContent(listState, host, { onAction() }, onDismiss, kind)(this)
    }
}
