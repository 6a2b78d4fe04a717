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
import android.net.Uri
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import studio.design.CreativeLayouts

// Names that StudioScreen and StudioScreenContent use and that exist nowhere else, written from
// their calls. The three DTOs and the tab are only the types of states the screen holds and hands
// on; nothing reads a field of them.

/** A studio content draft (StudioScreen's draft state). */
class StudioContentDto

/** A studio block shown in the preview (StudioScreen's preview state). */
class StudioBlockDto

/** One use of an AI capability (StudioScreen's history state). */
class StudioCapabilityUsageDto

/** The studio screen's open tab (StudioScreen's tab state). */
class StudioTab

/**
 * The studio's workshop card: the title and notes drafts (edited while [editable]), the number of
 * picked photos and the signature.
 */
class Workshop(
    private val editable: Boolean,
    private val titleDraft: MutableState<String>,
    private val notesDraft: MutableState<String>,
    private val photos: MutableState<SnapshotStateList<Uri>>,
    private val signature: MutableState<String?>,
    private val document: MutableState<JsonObject?>,
    private val error: MutableState<String?>,
    private val sort: MutableState<String>,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(item: LazyItemScope) {
        Card(Modifier.fillMaxWidth()) {
            Column(Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                OutlinedTextField(titleDraft.value, { titleDraft.value = it }, enabled = editable, label = { Text("Název") })
                OutlinedTextField(notesDraft.value, { notesDraft.value = it }, enabled = editable, label = { Text("Poznámky") })
                Text("Fotografie: ${photos.value.size}")
                signature.value?.let { Text("Podpis: $it") }
            }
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
    error: MutableState<String?>,
    search: MutableState<String>,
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
 * the document that replaces the one in [document].
 */
class BlockComponent(
    private val layer: JsonObject,
    private val editable: Boolean,
    private val key: String,
    private val photos: MutableState<SnapshotStateList<Uri>>,
    private val document: MutableState<JsonObject?>,
    private val error: MutableState<String?>,
    private val sort: MutableState<String>,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(item: LazyItemScope) {
        Card(Modifier.fillMaxWidth()) {
            Column(Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
                layer.entrySet().filter { it.value.isJsonPrimitive && it.key != "text" }.forEach { Text("${it.key}: ${it.value.asString}") }
                val text = CreativeLayouts.stringField(layer, "text")
                if (text != null) OutlinedTextField(text, { value ->
                    val copy = document.value?.deepCopy() ?: return@OutlinedTextField
                    CreativeLayouts.findLayer(CreativeLayouts.layersOf(copy), key)?.layer?.addProperty("text", value)
                    document.value = copy
                }, enabled = editable, label = { Text("Text") })
            }
        }
    }
}
