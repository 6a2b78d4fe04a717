package app.ui2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.google.gson.JsonObject
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.CreationEventFormDto
import cz.valrator.kontrola.data.CreationFormGroupDto
import cz.valrator.kontrola.data.CreationFormRowDto
import cz.valrator.kontrola.data.EventMapColorRequest
import cz.valrator.kontrola.data.ManagedRouteWriteRequest
import cz.valrator.kontrola.data.TicketProductDto
import cz.valrator.kontrola.data.TicketProductIssueRequest
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import screens.JsonFormState

// The names ScreenContentLambda14 (the creation form's list, the map colour, route, report and
// ticket actions, a JSON editor's list and a few plain lists) calls, written from its calls: each
// item shows what it is passed; each task hands on to the repository call of its kind.

/** The creation form's state as the form's list reads it: the view model's form state. */
typealias CreationFormUiState = CreationEventFormState
val CreationFormUiState.isBusy: Boolean get() = busy
val CreationFormUiState.message: String? get() = notice
val CreationFormUiState.eventForm: CreationEventFormDto? get() = form
/** The form is still loading while an operation runs and no form has arrived. */
val CreationFormUiState.isLoading: Boolean get() = busy && form == null

/** The content type of a form group row: none ([ListContentType]). */
typealias ItemTypeSelector = ListContentType
typealias KeyFunctions = RowKeySelector
typealias RowKeyFunction = RowKeySelector

/** The JSON the editor's list shows: the edited body of the form. */
val JsonFormState.json: MutableState<JsonObject> get() = bodyState

/** A list item's text: a JSON object's name (or label, title, id), anything else as it prints. */
private fun labelOf(item: Any?): String = when (item) {
    is JsonObject -> listOf("name", "label", "title", "id").firstNotNullOfOrNull { key ->
        item.get(key)?.takeIf { it.isJsonPrimitive }?.asString
    } ?: item.toString()
    null -> ""
    else -> item.toString()
}

object FormItems {
    @JvmField val busyIndicator: @Composable LazyItemScope.() -> Unit = { CircularProgressIndicator(Modifier.padding(16.dp)) }
    @JvmField val footer: @Composable LazyItemScope.() -> Unit = { Spacer(Modifier.height(24.dp)) }
}

object SharedItems {
    @JvmField val sectionHeader: @Composable LazyItemScope.() -> Unit = { Text("Sekce", Modifier.padding(top = 12.dp), style = MaterialTheme.typography.titleSmall) }
    @JvmField val emptyState: @Composable LazyItemScope.() -> Unit = { Text("Žádné položky", Modifier.padding(16.dp)) }
}

/** A finished creation form: its summary; "Otevřít akci" hands the created event's id to [onOpen]. */
@Suppress("UNCHECKED_CAST")
class CompletedFormItem(form: CreationEventFormDto, onOpen: Function1<*, *>, kind: Int) : FixedItem({
    Column(Modifier.padding(8.dp)) {
        Text("Formulář je dokončen.", style = MaterialTheme.typography.titleMedium)
        val eventId = form.eventId
        if (eventId != null) TextButton(onClick = { (onOpen as (Any?) -> Any?)(eventId) }) { Text("Otevřít akci") }
    }
})

/** The creation form's heading: why it is read-only and whether it has errors. */
class FormHeaderItem(
    form: CreationEventFormDto, uiState: MutableState<CreationFormUiState>, viewModel: CreationFormViewModel,
    bundleId: String, nodeId: String, expanded: MutableState<*>, kind: Int,
) : FixedItem({
    Column(Modifier.padding(8.dp)) {
        Text("Formulář akce", style = MaterialTheme.typography.titleMedium)
        form.readOnlyReason?.let { Text(it) }
        if (form.hasErrors) Text("Formulář obsahuje chyby.", color = MaterialTheme.colorScheme.error)
        if (form.saved) Text("Uloženo.")
    }
})

/** A row of the creation form: its label, fields with their values, and errors. */
class FormRowItem(kind: Int, row: CreationFormRowDto, viewModel: CreationFormViewModel, uiState: MutableState<CreationFormUiState>) : FixedItem({
    Column(Modifier.padding(8.dp)) {
        if (row.label.isNotBlank()) Text(row.label, style = MaterialTheme.typography.titleSmall)
        row.fields.forEach { field -> Text(field.toString()) }
        row.errors.forEach { Text(it, color = MaterialTheme.colorScheme.error) }
    }
})

/** A group of the creation form: its label, how many rows it has, and its errors. */
class GroupItemContent(groups: List<*>, viewModel: CreationFormViewModel, uiState: MutableState<CreationFormUiState>, kind: Int) :
    ModerationItemRow(groups) {
    @Composable
    override fun Content(item: Any?) {
        val group = item as CreationFormGroupDto
        Column(Modifier.padding(8.dp)) {
            Text(group.label, style = MaterialTheme.typography.titleSmall)
            Text("Řádků: ${group.rows.size} z ${group.maxRows}")
            group.errors.forEach { Text(it, color = MaterialTheme.colorScheme.error) }
        }
    }
}

/** The form's actions: one button each; a tap puts the action in [chosen] (none while the form is busy). */
@Suppress("UNCHECKED_CAST")
class FormActionsItem(
    form: CreationEventFormDto, uiState: MutableState<CreationFormUiState>, chosen: MutableState<*>, second: MutableState<*>,
    viewModel: CreationFormViewModel, third: MutableState<*>, kind: Int,
) : FixedItem({
    Row(Modifier.padding(8.dp)) {
        form.actions.orEmpty().forEach { action ->
            Button(onClick = { (chosen as MutableState<Any?>).value = action }, enabled = !uiState.value.busy) { Text(action.label) }
        }
    }
})

/** The form before it has arrived: a progress sign while loading, else "Načíst formulář" requests it. */
class FormPlaceholderItem(viewModel: CreationFormViewModel, bundleId: String, nodeId: String, uiState: MutableState<CreationFormUiState>, kind: Int) :
    FixedItem({
        if (uiState.value.busy) {
            CircularProgressIndicator(Modifier.padding(16.dp))
        } else {
            val scope = rememberCoroutineScope()
            TextButton(onClick = { scope.launch { viewModel.requestEventForm(bundleId, nodeId, true) } }) { Text("Načíst formulář") }
        }
    })

/** The event colour's change: the event and the request that [runEventMapRequest] saves. */
class UpdateEventMapColorTask(val application: M131Application, val eventId: String, val request: EventMapColorRequest)

/** Saves the task's colour as the dashboard's own colour control does ([SaveMapColorAction]). */
@Suppress("UNCHECKED_CAST")
fun runEventMapRequest(
    task: UpdateEventMapColorTask, scope: CoroutineScope, application: M131Application, eventId: String,
    busy: MutableState<*>, dashboard: MutableState<*>, saving: MutableState<*>, branding: MutableState<*>, error: MutableState<*>, message: MutableState<*>,
) = SaveMapColorAction(
    scope, application, eventId, busy as MutableState<Boolean>, dashboard as MutableState<cz.valrator.kontrola.data.EventCollaborationDashboardDto?>,
    saving as MutableState<Boolean>, branding as MutableState<cz.valrator.kontrola.data.EventMapBrandingDto?>,
    error as MutableState<String?>, message as MutableState<String?>,
).invoke(task.request)

/** Creates the route ([RouteCreateTask], with the same nine arguments). */
@Suppress("UNCHECKED_CAST")
class SaveManagedRouteTask(
    private val application: M131Application, private val organizationId: String, private val request: ManagedRouteWriteRequest,
    private val onCreated: Function1<*, *>, private val existing: ArrayList<*>, private val onOptionsLoaded: Function1<*, *>,
    private val routeDraft: MutableState<*>, private val error: MutableState<*>, private val saving: MutableState<*>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = RouteCreateTask(
        application, organizationId, request, existing as List<String>, onCreated as (List<String>) -> Unit,
        onOptionsLoaded as (cz.valrator.kontrola.data.EventWizardOptionsDto) -> Unit, routeDraft as MutableState<ManagedRouteWriteRequest?>,
        error as MutableState<String?>, saving as MutableState<Boolean>,
    )
}

/** What a report is about: the content type and its id, as the safety report takes them. */
data class ReportTarget(val type: String, val id: String)

/**
 * Sends the report with its [reason]: [error] is cleared, [notice] tells of the success, a failure
 * shows its text in [error]; [submitting] falls when it ends. The other states are taken and not written.
 */
@Suppress("UNCHECKED_CAST")
class SubmitReasonTask(
    private val target: ReportTarget, private val application: M131Application, private val reason: String,
    private val error: MutableState<*>, private val notice: MutableState<*>, scope: CoroutineScope,
    third: MutableState<*>, fourth: MutableState<*>, fifth: MutableState<*>, private val submitting: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            application.repository.reportUserSafetyContent(target.type, target.id, reason)
            (error as MutableState<String?>).value = null
            (notice as MutableState<String?>).value = "Nahlášení bylo předáno správcům ke kontrole."
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            (error as MutableState<String?>).value = BookingScreenUtils.extractErrorMessage(e, "Nahlášení se nepodařilo odeslat.")
        } finally {
            submitting.value = false
        }
    }
}

/**
 * Issues tickets of [product] for the organisation in [organization]: the issued package goes to
 * [issued], a failure's text to [error]; [issuing] falls when it ends. The other states are taken and not written.
 */
@Suppress("UNCHECKED_CAST")
class IssueTicketTask(
    private val application: M131Application, private val product: TicketProductDto, private val request: TicketProductIssueRequest,
    private val organization: MutableState<*>, private val issued: MutableState<*>, private val error: MutableState<*>,
    fourth: MutableState<*>, fifth: MutableState<*>, private val issuing: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            (error as MutableState<String?>).value = null
            (issued as MutableState<Any?>).value =
                application.repository.issueTicketProduct(organization.value as String, product.id, request).`package`
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            (error as MutableState<String?>).value = BookingScreenUtils.extractErrorMessage(e, "Jízdenky se nepodařilo vydat.")
        } finally {
            issuing.value = false
        }
    }
}

/** The JSON editor's chosen entry: the key that the entries list marks. */
class EditorController {
    val selectedKey: MutableState<String?> = mutableStateOf(null)
}

/** A list's heading: either the JSON editor's (its status and error) or a list's three fields and "Obnovit". */
class HeaderItemContent private constructor(content: @Composable () -> Unit) : FixedItem(content) {
    constructor(
        form: JsonFormState, controller: EditorController, scope: CoroutineScope, listState: LazyListState,
        onChange: Function1<*, *>, first: MutableState<*>, second: MutableState<*>,
    ) : this({
        Column(Modifier.padding(8.dp)) {
            Text("Položky: ${form.json.value.size()}", style = MaterialTheme.typography.titleSmall)
            form.statusMessageState.value?.let { Text(it) }
            form.errorMessageState.value?.let { Text(it, color = MaterialTheme.colorScheme.error) }
        }
    })

    @Suppress("UNCHECKED_CAST")
    constructor(
        query: String, onQuery: Function1<*, *>, filter: String, onFilter: Function1<*, *>, onRefresh: Function0<*>,
        order: String, onOrder: Function1<*, *>, kind: Int,
    ) : this({
        Column(Modifier.padding(8.dp)) {
            OutlinedTextField(query, { (onQuery as (Any?) -> Any?)(it) }, Modifier.fillMaxWidth(), label = { Text("Hledat") })
            OutlinedTextField(filter, { (onFilter as (Any?) -> Any?)(it) }, Modifier.fillMaxWidth(), label = { Text("Filtr") })
            OutlinedTextField(order, { (onOrder as (Any?) -> Any?)(it) }, Modifier.fillMaxWidth(), label = { Text("Řazení") })
            TextButton(onClick = { onRefresh() }) { Text("Obnovit") }
        }
    })
}

/** The JSON body's entries: key and value; a tap marks the entry and hands its key and value to [onOpen]. */
@Suppress("UNCHECKED_CAST")
class EntriesItemContent(
    form: JsonFormState, controller: EditorController, scope: CoroutineScope, listState: LazyListState,
    onOpen: Function2<*, *, *>, first: MutableState<*>, second: MutableState<*>, kind: Int,
) : FixedItem({
    Column {
        form.json.value.entrySet().forEach { (key, value) ->
            val chosen = controller.selectedKey.value == key
            Card(Modifier.fillMaxWidth().padding(vertical = 4.dp).clickable {
                controller.selectedKey.value = key
                (onOpen as (Any?, Any?) -> Any?)(key, value)
            }) { Text((if (chosen) "▶ " else "") + "$key: $value", Modifier.padding(12.dp)) }
        }
    }
})

/** The JSON editor's footer: whether there are unsaved changes. */
class FooterItemContent(form: JsonFormState, first: MutableState<*>, second: MutableState<*>, kind: Int) : FixedItem({
    Text(if (form.dirtyState.value) "Neuložené změny." else "Vše uloženo.", Modifier.padding(8.dp))
})

/** A notice over a list. */
class TextBannerContent(text: String, kind: Int) : FixedItem({ Text(text, Modifier.padding(8.dp)) })

/** A row of tabs: one chip each, the one in [selected] marked; a tap chooses it. */
@Suppress("UNCHECKED_CAST")
class TabsItemContent(tabs: MutableState<List<*>>, selected: MutableState<*>, kind: Int) : FixedItem({
    Row(Modifier.padding(8.dp)) {
        tabs.value.forEach { tab ->
            FilterChip(selected = selected.value == tab, onClick = { (selected as MutableState<Any?>).value = tab }, label = { Text(labelOf(tab)) })
        }
    }
})

/** A section's row: its text. */
class SectionRowContent(items: List<*>, scope: CoroutineScope, application: M131Application, message: MutableState<*>) :
    LabelledItemRow(items, null, null, ::labelOf)

/** An entry's row: its text; a tap hands the entry to [onOpen]. */
class EntryRowContent(
    items: List<*>, scope: CoroutineScope, application: M131Application, onOpen: Function1<*, *>,
    state: MutableState<*>, message: MutableState<*>,
) : ListRowContent(0, onOpen, items)

/** A list row: its text; a tap hands the item to [onOpen]. */
open class ListRowContent(kind: Int, private val onOpen: Function1<*, *>, items: List<*>) : ModerationItemRow(items) {
    @Suppress("UNCHECKED_CAST")
    @Composable
    override fun Content(item: Any?) {
        Card(Modifier.fillMaxWidth().padding(vertical = 4.dp).clickable { (onOpen as (Any?) -> Any?)(item) }) { Text(labelOf(item), Modifier.padding(12.dp)) }
    }
}

/** One state's value as text (nothing while it is empty). */
class StateItemContent(kind: Int, state: MutableState<*>) : FixedItem({
    state.value?.let { Text(labelOf(it), Modifier.padding(4.dp)) }
})

/** A service's row: its text. */
class ServiceRowContent(kind: Int, items: List<*>) : LabelledItemRow(items, null, null, ::labelOf)

/** The count of the services. */
class SummaryItemContent(kind: Int, items: List<*>) : FixedItem({ Text("Celkem: ${items.size}", Modifier.padding(8.dp)) })

/** Sends a comment on the open request ([sendOplComment], with the same arguments). */
@Suppress("UNCHECKED_CAST")
class SendOplCommentAction(
    private val application: M131Application, private val comment: String, private val request: MutableState<*>,
    private val requests: MutableState<*>, private val success: MutableState<*>, private val error: MutableState<*>, private val sending: MutableState<*>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = sendOplComment(
        application, comment, request as MutableState<cz.valrator.kontrola.data.OplRequestDto?>,
        requests as MutableState<List<cz.valrator.kontrola.data.OplRequestDto>>, success as MutableState<String?>,
        error as MutableState<String?>, sending as MutableState<Boolean>,
    )
}
