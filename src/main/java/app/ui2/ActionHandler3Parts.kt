package app.ui2

import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.SeoDiagnosticRunDto
import cz.valrator.kontrola.data.SeoOverviewDto
import kotlinx.coroutines.CoroutineScope

// The list items that ActionHandler3's list builders (its cases 3 and 6) hand to a LazyListScope.

/** A row of a list: the item as text; a tap puts it into [selected] when there is one. */
@Composable
private fun ItemRow(item: Any?, selected: MutableState<Any?>?) {
    Text(item.toString(), (if (selected != null) Modifier.clickable { selected.value = item } else Modifier).fillMaxWidth().padding(8.dp))
}

/** The list's header: the header state's value with its detail below, each when set. */
class ListHeaderContent(private val header: MutableState<Any?>, private val detail: MutableState<Any?>, private val kind: Int) :
    Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) = composeIn(composer) {
        header.value?.let { Text(it.toString(), style = MaterialTheme.typography.titleMedium) }
        detail.value?.let { Text(it.toString()) }
    }
}

/** A list's loading and empty rows. */
object ListPlaceholders {
    val loading: @Composable LazyItemScope.() -> Unit = { CircularProgressIndicator(Modifier.padding(16.dp)) }
    val empty: @Composable LazyItemScope.() -> Unit = { Text("Zatím tu nic není.", Modifier.padding(16.dp)) }
}

/** An item's key: the item itself (IndexedKeys adds the list's kind and the index, so keys stay unique). */
class ItemKeys(private val kind: Int) : (Any?) -> Any {
    override fun invoke(item: Any?): Any = item.hashCode()
}

/** The key of the item at an index: the list's kind, the index and the item's key. */
class IndexedKeys(private val kind: Int, private val keys: (Any?) -> Any, private val items: List<*>) : (Int) -> Any {
    override fun invoke(index: Int): Any = "$kind:$index:${keys(items[index])}"
}

/** The content type of every item of a list: the list's kind. */
class IndexedContentTypes(private val kind: Int, private val items: List<*>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = kind
}

/** The rows of the state list; a tap selects the row into [rowState]. */
class StateRowsContent(
    private val items: List<*>, private val application: M131Application, private val rowState: MutableState<Any?>,
    private val headerState: MutableState<Any?>, private val rowDetailState: MutableState<Any?>, private val itemsState: MutableState<Any?>,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) = composeIn(composer) { ItemRow(items[index], rowState) }
}

/** The extra rows; a tap selects the row into [rowState]. */
class ListRowsContent(private val items: List<*>, private val context: Context, private val rowState: MutableState<Any?>, private val kind: Int) :
    Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) = composeIn(composer) { ItemRow(items[index], rowState) }
}

/** The SEO list's loading row and section headers. */
object SeoSectionItems {
    val loading: @Composable LazyItemScope.() -> Unit = { CircularProgressIndicator(Modifier.padding(16.dp)) }
    val findingsHeader: @Composable LazyItemScope.() -> Unit = { Text("Nálezy", style = MaterialTheme.typography.titleMedium) }
    val targetsHeader: @Composable LazyItemScope.() -> Unit = { Text("Cíle", style = MaterialTheme.typography.titleMedium) }
    val importsHeader: @Composable LazyItemScope.() -> Unit = { Text("Importy výkonu", style = MaterialTheme.typography.titleMedium) }
}

/** The SEO actions: "Obnovit" asks for the overview again (a new value of [refresh]); off while one runs or loads. */
class SeoActionsCardContent(
    private val scope: CoroutineScope, private val application: M131Application, private val running: MutableState<Any?>,
    private val loading: MutableState<Any?>, private val error: MutableState<Any?>, private val notice: MutableState<Any?>, private val refresh: v0.a0_2,
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) = composeIn(composer) {
        OutlinedButton(onClick = { error.value = null; notice.value = null; refresh.g(refresh.e() + 1) },
            enabled = running.value != true && loading.value != true) { Text("Obnovit") }
    }
}

/** "Importovat" and "Exportovat": each starts its file launcher (the import opens any file, the export creates a CSV). */
class LauncherRowContent(private val kind: Int, private val importLauncher: ActivityResultLauncher<Any?>, private val exportLauncher: ActivityResultLauncher<Any?>) :
    Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) = composeIn(composer) {
        Row {
            OutlinedButton(onClick = { importLauncher.launch(arrayOf("*/*")) }) { Text("Importovat") }
            OutlinedButton(onClick = { exportLauncher.launch("seo.csv") }) { Text("Exportovat") }
        }
    }
}

/** An SEO message: kind 1 an error, otherwise a notice. */
class SeoMessageContent(private val message: String, private val kind: Int) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) = composeIn(composer) {
        Text(message, color = if (kind == 1) MaterialTheme.colorScheme.error else SuccessColor)
    }
}

/** The summary of the latest diagnostic run, or of the overview's sections. */
class SeoSummaryContent(private val kind: Int, private val value: Any) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) = composeIn(composer) {
        when (value) {
            is SeoDiagnosticRunDto -> Text("Poslední diagnostika: ${value.status}" + (value.finishedAt?.let { " · $it" } ?: ""))
            is SeoOverviewDto -> Text("Cíle: ${value.targets.size} · Nálezy: ${value.findings.size} · Importy: ${value.imports.size}")
            else -> Text(value.toString())
        }
    }
}

/** The keys (the list's kind and the index) or, with keys false, the content type (the kind) of an SEO list. */
class SeoListLambdas(private val keys: Boolean, private val kind: Int, private val items: List<*>) : (Int) -> Any {
    constructor(kind: Int, items: List<*>) : this(true, kind, items)

    override fun invoke(index: Int): Any = if (keys) "$kind:$index" else kind
}

/** A row of an SEO list. */
class SeoRowLambdas(private val kind: Int, private val items: List<*>) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) = composeIn(composer) { ItemRow(items[index], null) }
}

// TripleStateCallback's picked files (its kinds 6 and 10).

/** A picked attachment: its uri, with its name and size in bytes when known. */
data class AttachmentSelection(val uri: android.net.Uri, val name: String?, val sizeBytes: Long?)

/** A picked photo goes into [selection]; the two dependent states are cleared. */
internal fun applyUploadSelection(selection: MutableState<Any?>, second: MutableState<Any?>, third: MutableState<Any?>, value: SelectedGalleryPhoto) {
    selection.value = value
    second.value = null
    third.value = null
}

/** A picked attachment goes into [selection]; the two dependent states are cleared. */
internal fun applyAttachmentSelection(selection: MutableState<Any?>, second: MutableState<Any?>, third: MutableState<Any?>, value: AttachmentSelection) {
    selection.value = value
    second.value = null
    third.value = null
}
