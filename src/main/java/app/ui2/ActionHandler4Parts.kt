package app.ui2

import androidx.compose.foundation.clickable
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Checkbox
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.EventCollaborationDashboardDto
import cz.valrator.kontrola.data.EventCoordinationTaskDto
import cz.valrator.kontrola.data.FareRouteStopDto
import cz.valrator.kontrola.data.FareWorkshopDto
import cz.valrator.kontrola.data.MarketingSubscriberDto
import cz.valrator.kontrola.data.RouteFareRevisionDto
import cz.valrator.kontrola.data.SystemMarketingCampaignListDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Parts that ActionHandler4's branches call, written from those calls.

/** Fixed rows of the system marketing list (ActionHandler4 kind 3). */
object MarketingComposables {
    val loadingItem: @Composable LazyItemScope.() -> Unit = { LinearProgressIndicator(Modifier.fillMaxWidth()) }
    val subscribersHeader: @Composable LazyItemScope.() -> Unit = { Text("Odběratelé", style = MaterialTheme.typography.titleMedium) }
    val noSubscribersItem: @Composable LazyItemScope.() -> Unit = { Text("Zatím tu není žádný odběratel.") }
    val campaignsHeader: @Composable LazyItemScope.() -> Unit = { Text("Kampaně", style = MaterialTheme.typography.titleMedium) }
    val noCampaignsItem: @Composable LazyItemScope.() -> Unit = { Text("Zatím tu není žádná kampaň.") }
}

/** Fixed rows of the studio list (ActionHandler4 kind 6). */
object StudioComposables {
    val loadingItem: @Composable LazyItemScope.() -> Unit = { LinearProgressIndicator(Modifier.fillMaxWidth()) }
    val emptyItem: @Composable LazyItemScope.() -> Unit = { Text("Zatím tu nic není.") }
}

/** A row with a message text; [variant] 20 (an error) shows it in the error colour. */
fun MessageRowContent(text: String, variant: Int): @Composable LazyItemScope.() -> Unit = {
    Text(text, color = if (variant == 20 || variant == 26) MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.primary)
}

/** Header of the marketing list: the subscriber counts, a switch for editing and a reload through the counter. */
fun MarketingListHeader(
    listState: MutableState<Any?>,
    counter: v0.a0_2,
    loadingState: MutableState<Any?>,
    selectionState: MutableState<Any?>,
): @Composable LazyItemScope.() -> Unit = {
    val list = listState.value as SystemMarketingCampaignListDto?
    Text("Marketing", style = MaterialTheme.typography.titleLarge)
    Text("Aktivní odběratelé: ${list?.activeSubscribers ?: 0} z ${list?.subscriberMetrics?.total ?: 0}")
    Checkbox(checked = selectionState.value as Boolean? == true, onCheckedChange = { selectionState.value = it })
    TextButton(onClick = { counter.g(counter.e() + 1) }, enabled = loadingState.value as Boolean? != true) { Text("Obnovit") }
}

/** Header of the fare workshop: the revision shown and the switch between its views ("zones" or the rows). */
fun FareRevisionHeader(
    revision: RouteFareRevisionDto?,
    workshop: FareWorkshopDto?,
    selection: MutableState<Any?>,
    viewOption: MutableState<Any?>,
): @Composable LazyItemScope.() -> Unit = {
    Text(revision?.let { "${it.name} (revize ${it.revision})" } ?: "Tarif", style = MaterialTheme.typography.titleMedium)
    workshop?.let { Text(it.toString()) }
    val zones = viewOption.value == "zones"
    TextButton(onClick = { viewOption.value = if (zones) null else "zones"; selection.value = null }) {
        Text(if (zones) "Zpět na tarif" else "Zóny")
    }
}

/** One subscriber of the marketing list: name, e-mail and state. */
fun SubscriberItemContent(
    subscribers: List<MarketingSubscriberDto>,
    scope: CoroutineScope,
    application: M131Application,
    selectionState: MutableState<Any?>,
    stateSix: MutableState<Any?>,
    messageState: MutableState<Any?>,
    errorState: MutableState<Any?>,
    counter: v0.a0_2,
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val subscriber = subscribers[index]
    Text("${subscriber.name} – ${subscriber.email} (${subscriber.statusLabel})")
}

/**
 * Rows of the fare workshop. [variant] 0: a route stop whose zone is kept in [selection] (the map,
 * keyed by stop id); a tap puts the stop into [extra]'s list of chosen stops or takes it out.
 * Variant 1: a workshop row as it is.
 */
fun StopsContent(items: List<*>, selection: Any?, extra: Any?, variant: Int): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val item = items[index]
    if (variant == 0 && item is FareRouteStopDto) {
        @Suppress("UNCHECKED_CAST")
        val chosen = extra as MutableList<Any?>
        val zone = (selection as SnapshotStateMap<Any?, Any?>)[item.id]
        Text("${item.position}. ${item.name}" + (zone?.let { " – zóna $it" } ?: ""), Modifier.clickable {
            if (!chosen.remove(item.id)) chosen.add(item.id)
        })
    } else {
        Text(item.toString())
    }
}

/** One row of the studio list; a tap hands the item to [onItemAction]. */
fun StudioItemRows(onItemAction: (Any?) -> Any?, items: List<*>): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val item = items[index]
    Text(item.toString(), Modifier.fillMaxWidth().clickable { onItemAction(item) })
}

/** Changes the state of an event's coordination task: the updateEventCollaboration (sent with the task's version). */
class EventCollaborationUpdater(
    private val application: M131Application,
    private val eventId: String,
    private val task: EventCoordinationTaskDto,
    private val status: String,
) : suspend () -> Unit {
    override suspend fun invoke() = updateEventCollaboration(application, eventId, task, status)
}

/** Where a note is saved; ActionHandler4's kind 5 hands the entity's id and the note's text to it. */
fun interface NoteTarget {
    suspend fun save(application: M131Application, entityId: String, note: String)
}

/** Saves the note: on success the message is set and [onDone] runs, a failure shows its text; the saving flag is cleared. */
class SaveNoteTask(
    private val application: M131Application,
    private val entityId: String,
    private val target: NoteTarget,
    private val note: String,
    private val onDone: () -> Unit,
    private val messageState: MutableState<Any?>,
    private val errorState: MutableState<Any?>,
    @Suppress("unused") private val scope: CoroutineScope,
    private val savingState: MutableState<Any?>,
) : suspend () -> Unit {
    override suspend fun invoke() {
        errorState.value = null
        runCatching { target.save(application, entityId, note) }
            .onSuccess { messageState.value = "Poznámka byla uložena."; onDone() }
            .onFailure { errorState.value = extractErrorMessage("Poznámku se nepodařilo uložit.", it) }
        savingState.value = false
    }
}

/** Runs a ticket product change: busy while it runs, then [successMessage] or the failure's text. */
object IdentityHeader {
    @Suppress("UNUSED_PARAMETER")
    fun runWithMessage(
        job: suspend () -> Unit,
        scope: CoroutineScope,
        application: M131Application,
        successMessage: String,
        busy: MutableState<Any?>,
        error: MutableState<Any?>,
        token: MutableState<Any?>,
        message: MutableState<Any?>,
        stateFive: MutableState<Any?>,
        stateSix: MutableState<Any?>,
    ) {
        busy.value = true
        error.value = null
        message.value = null
        scope.launch {
            runCatching { job() }
                .onSuccess { message.value = successMessage }
                .onFailure { error.value = extractErrorMessage("Změnu se nepodařilo uložit.", it) }
            busy.value = false
        }
    }
}

/**
 * "Přidat úkol" of the coordination tasks (the form of CollaborationSection): the
 * CreateCoordinationTask reads the form's states when invoked (the title read and emptied is the
 * one state the form's title field writes) and the dashboard is loaded again through
 * EventComposables.launchSubmit.
 */
class CoordinationTaskRunner(
    private val title: MutableState<String>,
    private val application: M131Application,
    private val eventId: String,
    private val dashboard: EventCollaborationDashboardDto,
    private val organizer: MutableState<String>,
    private val category: MutableState<String>,
    private val description: MutableState<String>,
    private val blocksPublication: MutableState<Boolean>,
    private val scope: CoroutineScope,
    private val loading: MutableState<*>,
    private val error: MutableState<*>,
    private val dashboardState: MutableState<*>,
    private val filter: MutableState<*>,
    private val page: MutableState<*>,
    private val selectedTab: MutableState<*>,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        EventComposables.launchSubmit(
            {
                CreateCoordinationTask(application, eventId, dashboard, category.value, organizer as MutableState<String?>,
                    title as MutableState<String?>, description, blocksPublication, title)
            },
            scope, application, eventId, loading, error, dashboardState, filter, page, selectedTab,
        )
    }
}
