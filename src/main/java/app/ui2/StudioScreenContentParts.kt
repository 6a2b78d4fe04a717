package app.ui2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.data.StudioRevisionDto
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import studio.design.CreativeLayouts

// Names that StudioScreenContent uses and that exist nowhere else, written from its calls, with
// the state types its parts read.

/**
 * The studio's workshop card: the title and notes drafts (edited while [editable]), the number of
 * picked photos and the signature.
 */
@Suppress("UNUSED_PARAMETER")
fun Workshop(
    editable: Boolean,
    titleDraft: MutableState<String>,
    notesDraft: MutableState<String>,
    photos: MutableState<List<*>>,
    signature: MutableState<String>,
    document: MutableState<JsonObject?>,
    error: MutableState<String>,
    sort: MutableState<Boolean>,
): @Composable LazyItemScope.() -> Unit = {
        Card(Modifier.fillMaxWidth()) {
            Column(Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                OutlinedTextField(titleDraft.value, { titleDraft.value = it }, enabled = editable, label = { Text("Název") })
                OutlinedTextField(notesDraft.value, { notesDraft.value = it }, enabled = editable, label = { Text("Poznámky") })
                Text("Fotografie: ${photos.value.size}")
                signature.value.takeIf { it.isNotEmpty() }?.let { Text("Podpis: $it") }
            }
        }
    }

/** The layers of [layers] and of their "children", in drawing order, into [out]. */
fun CreativeLayouts.flattenLayers(out: ArrayList<CreativeLayer>, layers: JsonArray, depth: Int) {
    layers.filter { it.isJsonObject }.map { it.asJsonObject }.forEach { layer ->
        out.add(CreativeLayer(stringField(layer, "id").orEmpty(), layer))
        layer.get("children")?.takeIf { it.isJsonArray }?.let { flattenLayers(out, it.asJsonArray, depth + 1) }
    }
}

/** The layer [key] of [layers] (or of their children), null when there is none. */
fun CreativeLayouts.findLayer(layers: JsonArray, key: String): CreativeLayer? {
    val all = ArrayList<CreativeLayer>()
    flattenLayers(all, layers, 0)
    return all.firstOrNull { it.id == key }
}

/** A layer's card in the studio list: its type and name; a click selects it. */
@Composable
fun LayerCard(
    layer: CreativeLayer,
    editable: Boolean,
    selected: MutableState<String?>,
    document: MutableState<JsonObject?>,
    error: MutableState<String>,
    search: MutableState<StudioRevisionDto?>,
) {
    Card(Modifier.fillMaxWidth().clickable { selected.value = layer.id }) {
        Column(Modifier.padding(12.dp)) {
            val name = CreativeLayouts.stringField(layer.layer, "name") ?: layer.id
            Text((CreativeLayouts.stringField(layer.layer, "type") ?: "vrstva") + " · " + name,
                style = if (selected.value == layer.id) MaterialTheme.typography.titleMedium else MaterialTheme.typography.bodyMedium)
        }
    }
}

/**
 * The selected layer's editor: its plain values; while [editable], its text, written into a copy of
 * the document that replaces the one in [document] and marks it unsaved ([sort]).
 */
@Suppress("UNUSED_PARAMETER")
fun BlockComponent(
    layer: JsonObject,
    editable: Boolean,
    key: String,
    photos: MutableState<List<*>>,
    document: MutableState<JsonObject?>,
    error: MutableState<String>,
    sort: MutableState<Boolean>,
): @Composable LazyItemScope.() -> Unit = {
        Card(Modifier.fillMaxWidth()) {
            Column(Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
                layer.entrySet().filter { it.value.isJsonPrimitive && it.key != "text" }.forEach { Text("${it.key}: ${it.value.asString}") }
                val text = CreativeLayouts.stringField(layer, "text")
                if (text != null) OutlinedTextField(text, { value ->
                    val copy = document.value?.deepCopy() ?: return@OutlinedTextField
                    CreativeLayouts.findLayer(CreativeLayouts.layersOf(copy), key)?.layer?.addProperty("text", value)
                    document.value = copy
                    sort.value = true
                }, enabled = editable, label = { Text("Text") })
            }
        }
    }
