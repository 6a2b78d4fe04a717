package app.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive

/** The element under the nested [path] of [root], or null when a step is missing or not an object. */
fun elementAt(path: List<String>, root: JsonObject): JsonElement? {
    var node: JsonElement = root
    for (key in path) {
        node = (node as? JsonObject)?.get(key) ?: return null
    }
    return node
}

/** The plain value under the nested [path] of [root] as text, or [default] when there is none. */
fun findStringOr(root: JsonObject, path: List<String>, default: String): String =
    (elementAt(path, root) as? JsonPrimitive)?.asString ?: default

/** The category's name from the rules' category settings, else from the catalogue, else its id. */
fun categoryLabel(categoryId: String, workspace: FareWorkspace): String {
    val settings = JsonHelper.objectAt(JsonHelper.objectAt(workspace.rules(), "category_settings"), categoryId)
    val name = JsonHelper.stringAt(settings, "name", "")
    if (name.isNotBlank()) return name
    val category = JsonHelper.objectsAt(workspace.data(), "categories").firstOrNull {
        JsonHelper.stringAt(it, "id", "") == categoryId
    }
    return category?.let { JsonHelper.stringAt(it, "name", "") }?.takeIf { it.isNotBlank() } ?: categoryId
}

/** One passenger category's block: its name as a heading over its fields. */
@Composable
fun osobniCiselnikRow(label: String, content: @Composable () -> Unit) {
    Column(Modifier.fillMaxWidth()) {
        Text(label, style = MaterialTheme.typography.titleSmall)
        content()
    }
}

/** A titled section whose content is shown or hidden by tapping the title; [expanded] is the initial state. */
@Composable
fun expandableSection(title: String, expanded: Boolean = false, testTag: String? = null, content: @Composable () -> Unit) {
    var open by rememberSaveable { mutableStateOf(expanded) }
    val modifier = if (testTag != null) Modifier.fillMaxWidth().testTag(testTag) else Modifier.fillMaxWidth()
    Column(modifier) {
        TextButton(onClick = { open = !open }) {
            Text((if (open) "▾ " else "▸ ") + title)
        }
        if (open) content()
    }
}

/**
 * A text field for the rule value under [path] of the body (each edit committed by the
 * SettingUpdaterBlock 0), showing [defaultValue] while none is stored and the server's field error for
 * that path (keyed below "rules").
 */
@Composable
fun RuleField(workspace: FareWorkspace, label: String, path: List<String>, defaultValue: String = "") {
    val error = workspace.fieldErrorsState.value[path.dropWhile { it == "rules" }.joinToString(".")]
    OutlinedTextField(
        value = findStringOr(workspace.body(), path, defaultValue),
        onValueChange = { SettingUpdaterBlock(workspace, path, 0)(it) },
        modifier = Modifier.fillMaxWidth(),
        enabled = !workspace.isBusy(),
        label = { Text(label) },
        isError = error != null,
        supportingText = error?.let { { Text(it) } },
        singleLine = true,
    )
}

/** A titled group of radio options (id to label); choosing one reports its id. */
@Composable
fun ChoiceRow(
    title: String,
    selected: String,
    options: List<Pair<String, String>>,
    onSelected: (String) -> Unit,
    enabled: Boolean,
) {
    Column(Modifier.fillMaxWidth()) {
        Text(title, style = MaterialTheme.typography.labelLarge)
        for ((id, label) in options) {
            Row(
                Modifier.fillMaxWidth().selectable(selected = id == selected, enabled = enabled, onClick = { onSelected(id) }),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                RadioButton(selected = id == selected, onClick = { onSelected(id) }, enabled = enabled)
                Text(label)
            }
        }
    }
}

/** The head of the price editor: its title and the action that prepares the price components. */
@Composable
fun FareEditorHeader(workspace: FareWorkspace, prepare: () -> Unit) {
    Column(Modifier.fillMaxWidth()) {
        Text("Ceny", style = MaterialTheme.typography.titleMedium)
        TextButton(onClick = prepare, enabled = !workspace.isBusy()) {
            Text("Připravit cenové složky")
        }
    }
}

/**
 * Price fields between the revision's stops for each category: neighbouring stops for "adjacent",
 * every pair for "matrix". Keys are "category:from:to" under basePath's "<mode>_prices".
 */
@Composable
fun SegmentDistanceFields(workspace: FareWorkspace, basePath: List<String>, mode: String, revision: JsonObject) {
    val stops = JsonHelper.objectsAt(revision, "stops")
    val pairs = if (mode == "adjacent") {
        stops.zipWithNext()
    } else {
        stops.indices.flatMap { i -> (i + 1 until stops.size).map { j -> stops[i] to stops[j] } }
    }
    for (categoryId in workspace.categoryIds()) {
        for ((from, to) in pairs) {
            val fromId = JsonHelper.stringAt(from, "id", "")
            val toId = JsonHelper.stringAt(to, "id", "")
            RuleField(
                workspace,
                categoryLabel(categoryId, workspace) + " · " + JsonHelper.stringAt(from, "name", fromId) + " – " +
                    JsonHelper.stringAt(to, "name", toId) + " · cena Kč",
                basePath + listOf("${mode}_prices", "$categoryId:$fromId:$toId"),
            )
        }
    }
}
