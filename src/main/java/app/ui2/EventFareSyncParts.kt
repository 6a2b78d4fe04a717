package app.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.google.gson.JsonObject
import cz.valrator.kontrola.data.PublicFareCatalogDto
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The tariff selection's reload (RefreshStateTask, while the selector holds no data): [onRefresh]
 * gets the selector and hands back the workshop defaults, which the selector takes as loaded.
 */
class TariffSelectionTask internal constructor(
    private val selector: MileageTariffSelector,
    private val onRefresh: M5.c_2,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) {
    suspend fun run() {
        val answer = onRefresh.invoke(selector)
        if (answer is JsonObject) selector.applyTariffState(false, answer)
    }
}

/** Runs [task] on [scope]: [busy] set while it runs, [error] takes the failure text and the list goes back to its top. */
@Suppress("UNCHECKED_CAST")
internal fun launchTariffTask(scope: CoroutineScope, busy: MutableState<*>, error: MutableState<*>,
                              listState: androidx.compose.foundation.lazy.LazyListState, task: TariffSelectionTask) =
    launchTariffTask(scope, busy, error, listState) { task.run() }

/** The same for a task given as a suspend block (ActionContinuation3's price offer refresh and default tariff save). */
@Suppress("UNCHECKED_CAST")
internal fun launchTariffTask(scope: CoroutineScope, busy: MutableState<*>, error: MutableState<*>,
                              listState: androidx.compose.foundation.lazy.LazyListState, task: suspend () -> Unit) {
    (busy as MutableState<Any?>).value = true
    (error as MutableState<Any?>).value = null
    scope.launch {
        try {
            task()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            error.value = ErrorMessages.describe(e)
            listState.scrollToItem(0)
        } finally {
            busy.value = false
        }
    }
}

/**
 * The cached trial lines checked against the cached public catalogue (FareCatalogSyncCoroutine):
 * each line with a choice for each route of the catalogue ([allRoutes] takes every route), one new
 * line of the catalogue when none is cached.
 */
internal fun mergeFareLines(catalog: PublicFareCatalogDto, lines: List<*>, allRoutes: Boolean): List<NativeFareLine> =
    lines.filterIsInstance<NativeFareLine>().ifEmpty { listOf(newFareLine(catalog)) }.map { resolveFareRoutes(catalog, it, allRoutes) }

/**
 * The trial purchase's state of [workspace] (its trial UI state, which belongs to the trial's occurrence): its
 * [lines], the sales [channel] and whether it is [confirmed]; [occurrenceId] becomes the trial's occurrence.
 * FareCatalogSyncCoroutine, FareRouteStopLambda, ParsedInputLambda, FareSelectionToggle and FilterSelectionCallback
 * hand the trial's state as they have it with the part they change.
 */
internal fun storeTrial(workspace: FareWorkspace, occurrenceId: Long, lines: List<*>, channel: String, confirmed: Boolean) {
    workspace.trialOccurrenceIdState.value = occurrenceId
    workspace.trialUiState.value = com.google.gson.JsonObject().apply {
        add("lines", com.google.gson.Gson().toJsonTree(lines))
        addProperty("channel", channel)
        addProperty("confirmed", confirmed)
    }
}

/** A drafted wizard section (LinkedMapAction): [label], the route, its values and the note; [onApply] takes the values. */
@Composable
internal fun WizardDraftBlock(routeName: String, values: Map<*, *>, note: String, onApply: (Any?) -> Any?, label: String, tag: String) {
    Column(Modifier.testTag(tag), verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Text(label, style = MaterialTheme.typography.titleMedium)
        if (routeName.isNotBlank()) Text(routeName)
        values.forEach { (key, value) -> Text("$key: $value") }
        if (note.isNotBlank()) Text(note, style = MaterialTheme.typography.bodySmall)
        Button(onClick = { onApply(values) }) { Text("Použít") }
    }
}

/** A report's form (ReportSaveAction): its four texts, the two counts, its items; 'Uložit' hands the first text to [onSave]. */
@Composable
internal fun ReportFormBlock(texts: List<String>, onSave: (Any?) -> Any?, first: Int, second: Int, items: List<*>) {
    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
        texts.filter { it.isNotBlank() }.forEachIndexed { index, text ->
            Text(text, style = if (index == 0) MaterialTheme.typography.titleMedium else MaterialTheme.typography.bodyMedium)
        }
        Text("$first / $second")
        items.forEach { Text(it.toString()) }
        Button(onClick = { onSave(texts.first()) }) { Text("Uložit") }
    }
}

/**
 * After a recurring service is saved (saveRecurringServiceCoroutine): the editor closes ([draft] and
 * [dialog] cleared), the error is cleared and [refresh] counts up so that the services load again.
 * [selection], [scope], [application] and [name] are handed on by the caller and not read.
 */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
fun BusyFlagController.refreshAfterSave(
    selection: MutableState<Any?>, scope: CoroutineScope, draft: MutableState<Any?>, error: MutableState<String?>,
    application: cz.valrator.kontrola.M131Application, name: String, dialog: MutableState<Any?>, refresh: MutableState<Any?>,
) {
    draft.value = null
    dialog.value = null
    error.value = null
    refresh.value = ((refresh.value as? Int) ?: 0) + 1
}

/**
 * A price component's optional extras (ScreenSectionContent kind 0): each of the workspace's services
 * with a switch whether [settings] offers it (its option_ids); a switch hands the new option_ids to [onChange].
 */
@Composable
internal fun ComponentOptions(workspace: FareWorkspace, component: JsonObject, settings: JsonObject, onChange: (Any?) -> Any?) {
    val selected = JsonHelper.stringsAt(settings, "option_ids")
    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Text("Volitelné doplňky · ${JsonHelper.stringAt(component, "name", "")}", style = MaterialTheme.typography.titleSmall)
        JsonHelper.objectsAt(workspace.data(), "services").forEach { service ->
            val id = JsonHelper.stringAt(service, "id", "")
            FareComposables.LabeledToggleRow(JsonHelper.stringAt(service, "name", id), id in selected, !workspace.isBusy(), "fare-component-option-$id") { checked ->
                onChange(mapOf("option_ids" to if (checked) selected + id else selected - id))
            }
        }
    }
}

/** A direction of a price component (ScreenSectionContent's other kinds): its name; a tap hands the direction to [onOpen]. */
@Composable
internal fun ComponentDirection(component: JsonObject, direction: JsonObject, onOpen: (Any?) -> Any?) {
    Column(Modifier.testTag("fare-direction-${JsonHelper.stringAt(direction, "id", "")}")) {
        Text(JsonHelper.stringAt(direction, "name", ""), style = MaterialTheme.typography.titleSmall)
        Text(JsonHelper.stringAt(component, "name", ""))
        androidx.compose.material3.TextButton(onClick = { onOpen(direction) }) { Text("Upravit ceny") }
    }
}

/**
 * A button labelled [label] that hands [value] to [onClick] (StringArgLambda): [kind] 0 a text
 * button, 1 a filled one, 2 an outlined one marked while [label] is the [value] chosen.
 */
@Composable
internal fun LabelledValueButton(kind: Int, label: String, value: String, onClick: (Any?) -> Any?) {
    when (kind) {
        0 -> androidx.compose.material3.TextButton(onClick = { onClick(value) }) { Text(label) }
        1 -> Button(onClick = { onClick(value) }) { Text(label) }
        else -> androidx.compose.material3.OutlinedButton(onClick = { onClick(label) }) { Text(if (label == value) "✓ $label" else label) }
    }
}
