package app.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.KeyboardType
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive

// The names FareComponentPanel (the editor of one price component of an event's fare workspace) calls,
// written from its calls over the built FareWorkspace; a component is found by its id (RuleEditor.setValueAt).

/** Whether a request of the workspace runs ([FareWorkspace.isBusy]), in the call form the panels use. */
fun FareWorkspace.isLoading(): Boolean = isBusy()

/** The category or service being added ([FareWorkspace.pendingUi]). */
val FareWorkspace.pendingUi: JsonObject get() = pendingUi()

/** An outlined text field with its label and test tag; [numeric] gives a number keyboard. */
@Composable
fun labeledTextField(label: String, value: String, enabled: Boolean, numeric: Boolean = false, testTag: String? = null, onValueChange: (String) -> Unit) {
    OutlinedTextField(
        value = value, onValueChange = onValueChange, label = { Text(label) }, enabled = enabled, singleLine = true,
        keyboardOptions = if (numeric) KeyboardOptions(keyboardType = KeyboardType.Number) else KeyboardOptions.Default,
        modifier = Modifier.fillMaxWidth().let { if (testTag != null) it.testTag(testTag) else it },
    )
}

/** A titled choice among [options] (id to label), as [ChoiceRow]. */
@Composable
fun SelectField(label: String, selected: String, options: List<Pair<String, String>>, enabled: Boolean, onSelected: (String) -> Unit) =
    ChoiceRow(label, selected, options, onSelected, enabled)

/** The price fields of a rule's [mode] under [path] (FarePricingSections.ModeRuleFields; [direction] as the stops' source). */
@Composable
fun PriceRulesEditor(workspace: FareWorkspace, path: List<String>, mode: String, direction: JsonObject? = null) =
    FarePricingSections.ModeRuleFields(workspace, path, mode, direction)

/** A price component's optional extras ([ComponentOptions], which hands on the new option_ids; no settings read as none chosen). */
@Composable
fun OptionsSection(workspace: FareWorkspace, component: JsonObject, settings: JsonObject?, onChange: (Map<String, Any?>) -> Unit) =
    ComponentOptions(workspace, component, settings ?: JsonObject()) { @Suppress("UNCHECKED_CAST") onChange(it as Map<String, Any?>) }

/** The mileage source of a component: the source's values under the component's key; a pick hands the key on as "mileage_source". Guess: the field's name. */
@Composable
fun MileageSourceSection(workspace: FareWorkspace, source: FareWorkspace, settings: JsonObject?, label: String, onChange: (Map<String, Any?>) -> Unit) =
    MileageSourceSection(settings ?: JsonObject(), label) { key -> onChange(mapOf("mileage_source" to key)) }

/**
 * The section boundaries of a direction: its stops, each marked while it closes a section
 * (sections.boundaries.<direction id> of the component); a tap adds or drops the stop and hands the
 * new boundaries on. Guess: the keys.
 */
@Composable
fun SectionBoundaries(workspace: FareWorkspace, settings: JsonObject?, direction: JsonObject, onChange: (Map<String, Any?>) -> Unit) {
    val directionId = JsonHelper.stringAt(direction, "id", "")
    val boundaries = JsonHelper.stringsAt(JsonHelper.objectAt(settings ?: JsonObject(), "boundaries"), directionId)
    Column {
        Text(JsonHelper.stringAt(direction, "name", ""), style = MaterialTheme.typography.titleSmall)
        JsonHelper.objectsAt(direction, "stops").forEach { stop ->
            val stopId = JsonHelper.stringAt(stop, "id", "")
            LabeledToggleRow(JsonHelper.stringAt(stop, "name", stopId), stopId in boundaries, !workspace.isBusy(), "fare-section-boundary-$directionId-$stopId") { on ->
                val next = if (on) boundaries + stopId else boundaries - stopId
                onChange(mapOf("sections" to mapOf("boundaries" to mapOf(directionId to next))))
            }
        }
    }
}

/** A component's coverage set to [coverage]; leaving "specific" drops its chosen directions. [settings] and [options] are taken and not read. */
fun changeCoverage(workspace: FareWorkspace, componentId: String, settings: JsonObject?, options: List<JsonObject>, selectedIds: List<String>, coverage: String) {
    RuleEditor.setValueAt(workspace, componentId, listOf("coverage"), JsonPrimitive(coverage))
    if (coverage != "specific" && selectedIds.isNotEmpty()) RuleEditor.setValueAt(workspace, componentId, listOf("directions"), JsonArray())
}

/**
 * The add-on of the current offering with the component's service id moved into the component: its
 * name, capacity and allowed uses, and its price unless the component already has one.
 */
fun transferService(workspace: FareWorkspace, componentId: String, service: JsonObject) {
    val serviceId = JsonHelper.stringAt(service, "service_id", "")
    val pending = JsonHelper.objectsAt(workspace.pendingUi(), "services").firstOrNull { JsonHelper.stringAt(it, "service_id", "") == serviceId } ?: return
    val next = service.deepCopy()
    for (key in listOf("name", "capacity", "allowed_uses")) pending.get(key)?.let { next.add(key, it.deepCopy()) }
    if (JsonHelper.stringAt(next, "price", "").isBlank()) pending.get("price")?.let { next.add("price", it.deepCopy()) }
    RuleEditor.setValueAt(workspace, componentId, listOf("service"), next)
}
