/*
 * Renders the print document editor's steps and saves them, with every step working on
 * `MutableState` holders that the editor screen owns. `PackageItemContent` draws one program row,
 * and `LayerPropertiesContent` draws the cover-image choices, the image brief and the review of a
 * proposed picture. `ScanScreenLambda` shows page previews and starts the PDF or DOCX export.
 * `PrintSaveAction` hands the edited states to `SavePrintDocumentJob`. The steps share `busy`:
 * while it holds true, the program and cover controls are disabled, and the export and save paths
 * set it before launching their coroutine.
 */
@file:Suppress("UNCHECKED_CAST")

package app.ui2

import android.content.Context
import android.graphics.Bitmap
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.Image
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.data.CreativeStudioRepository
import cz.valrator.kontrola.data.StudioPrintDocumentDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import studio.design.PrintProgramDraft
import studio.design.ViewMode

/*
 * The steps of the print document editor (StudioPrintScreen) that its rows construct: the program's
 * rows, the cover image, the export, and the step button's save (SavePrintDocumentJob).
 */

/** One row of the program step (kind 0): whether the item is printed and the title it prints under. */
class PackageItemContent(
    val items: List<*>,
    val enabled: Boolean,
    val itemsState: MutableState<Any?>,
    val busy: MutableState<Any?>,
    val kind: Int,
) : @Composable (LazyItemScope, Int) -> Unit {
    /**
     * Draws the item at `index` of `items`, and that index must lie within `items`; each edit
     * rebuilds the whole list held in `itemsState`.
     */
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        val item = items[index] as PrintProgramDraft
        // Editing needs `enabled` plus a `busy` value that is not true, so a null or unset `busy`
        // counts as idle.
        val editable = enabled && busy.value != true
        fun update(changed: PrintProgramDraft) {
            // `update` maps to a new list, giving the state a new value to observe, and it swaps
            // every item whose `id` matches. For example, with [a(id 1), b(id 2)], unticking b
            // yields [a, b with selected false]; if no id matches, the list keeps the same items.
            itemsState.value = (itemsState.value as List<PrintProgramDraft>).map { if (it.id == item.id) changed else it }
        }
        Column(Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Ticking stores a copy with only `selected` changed, and the other fields come
                // from the item as drawn.
                Checkbox(item.selected, { update(item.copy(selected = it)) }, enabled = editable)
                Text("${item.sourceTitle} · ${item.dateLabel}")
            }
            // The override is edited as is, so an empty text stays empty rather than falling back
            // to `sourceTitle`.
            OutlinedTextField(item.titleOverride, { update(item.copy(titleOverride = it)) }, enabled = editable, label = { Text("Titulek v programu") })
        }
    }
}

/** The cover step: the document's image, the server's own (homepage) or one of its image options. */
class LayerPropertiesContent(
    val document: StudioPrintDocumentDto,
    val enabled: Boolean,
    val imageState: MutableState<Any?>,
    val optionState: MutableState<Any?>,
    val assetState: MutableState<Any?>,
    val scaleState: MutableState<Any?>,
    val offsetState: MutableState<Any?>,
    val promptState: MutableState<Any?>,
    val toolState: MutableState<Any?>,
    val targetState: MutableState<Any?>,
    val scope: CoroutineScope,
    val repository: CreativeStudioRepository,
    val navigator: ActivityResultLauncher<Any?>,
    val undoState: MutableState<Any?>,
    val redoState: MutableState<Any?>,
    val busy: MutableState<Any?>,
    val documentState: MutableState<Any?>,
    val messageState: MutableState<Any?>,
    val errorState: MutableState<Any?>,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // Uses the same editable rule as the program rows: `enabled` and `busy` not true.
        val editable = enabled && busy.value != true
        Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(6.dp)) {
            Text("Obrázek", fontWeight = FontWeight.Bold)
            // Choosing the server's image clears the option and asset ids, and the button stays
            // disabled while "homepage" is already chosen.
            OutlinedButton(onClick = { imageState.value = "homepage"; optionState.value = ""; assetState.value = "" }, enabled = editable && imageState.value != "homepage") {
                Text("Obrázek z webu spolku")
            }
            // Each option button passes its id to `ActionHandler2` and then stores the option's
            // asset id, using an empty string when it has none. A blank label falls back to the
            // id.
            document.imageOptions.forEach { option ->
                OutlinedButton(
                    onClick = { ActionHandler2(document, optionState, imageState, 0).invoke(option.id); assetState.value = option.assetId.orEmpty() },
                    enabled = editable && optionState.value != option.id,
                ) { Text(option.label.ifBlank { option.id }) }
            }
            // A picked picture is uploaded as the image by the editor's picker callback (ActionHandler3, PrintDocumentUploader).
            OutlinedButton(onClick = { navigator.launch("image/*") }, enabled = editable) { Text("Nahrát vlastní obrázek") }
            // The prompt is read as a nullable `String`, so an unset prompt shows as an empty
            // field.
            OutlinedTextField((promptState.value as String?).orEmpty(), { promptState.value = it }, enabled = editable, label = { Text("Zadání obrázku") })
            // `state` wraps a `MutableState` with `v0.V_2.of`, the form that `PrintDocumentAction`
            // and `PrintStudioTask` take.
            val state = { it: MutableState<Any?> -> v0.V_2.of<Any?>(it) }
            // The brief button stays disabled while `toolState` holds true, and it is otherwise
            // still gated by `editable`.
            Button(onClick = { PrintDocumentAction(this@LayerPropertiesContent.scope, state(promptState), state(toolState), repository, document, state(documentState), state(errorState), state(messageState)).a() },
                enabled = editable && toolState.value != true) { Text("Navrhnout obrázek") }
            // The image made from the brief waits for review: its picture (loaded by the editor: StudioPrintPreviewLoader), accepted or rejected by PrintStudioTask.
            (undoState.value as Bitmap?)?.let { pending ->
                Image(pending.asImageBitmap(), "Navržený obrázek")
                // The review row appears only while `undoState` holds a `Bitmap`; a null value
                // hides it.
                Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                    // The variant number (1 accept, 2 reject) is the last argument to
                    // `PrintStudioTask`, and the rest of the call is identical for both buttons.
                    listOf(1 to "Přijmout obrázek", 2 to "Odmítnout obrázek").forEach { (variant, label) ->
                        OutlinedButton(onClick = { PrintStudioTask(document, this@LayerPropertiesContent.scope, state(busy), repository, state(documentState), state(undoState), state(redoState), state(messageState), state(errorState), variant).run() },
                            enabled = editable) { Text(label) }
                    }
                }
            }
        }
    }
}

/** The export step: each side's page ([exportState], the editor's previews), the document as PDF or DOCX (PrintExportJob), then back to the print materials. */
class ScanScreenLambda(
    val document: StudioPrintDocumentDto,
    val scope: CoroutineScope,
    val repository: CreativeStudioRepository,
    val exportState: MutableState<Any?>,
    val onChange: (Any?) -> Unit,
    val context: Context,
    val busy: MutableState<Any?>,
    val documentState: MutableState<Any?>,
    val messageState: MutableState<Any?>,
    val errorState: MutableState<Any?>,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(6.dp)) {
            // Header line with the document's title, format, sides and version number, joined by "
            // · ".
            Text("${document.title} · ${document.format} · ${document.sides} · verze ${document.version}")
            // Each side's page as the studio draws it ([exportState]: the editor loads them, loadPrintPreviews).
            (exportState.value as Map<String, Bitmap?>).forEach { (side, page) -> page?.let { Image(it.asImageBitmap(), "Náhled strany $side") } }
            // Export buttons ignore `enabled` and depend only on `busy`.
            Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                // One button per output, and each passes "pdf" or "docx" to `PrintExportJob`.
                listOf("pdf", "docx").forEach { output ->
                    Button(onClick = {
                        busy.value = true
                        this@ScanScreenLambda.scope.launch {
                            // The casts only narrow the generic type of each state, so a holder
                            // with a wrong value type fails later, when the value is used, not
                            // here.
                            PrintExportJob(repository, document, output, context.applicationContext, documentState as MutableState<StudioPrintDocumentDto?>,
                                messageState as MutableState<String?>, errorState as MutableState<String?>, busy as MutableState<Boolean>)()
                        }
                    }, enabled = busy.value != true) { Text("Export ${output.uppercase()}") }
                }
            }
            // Passes null to `onChange`; the button is never disabled, even while an export runs.
            OutlinedButton(onClick = { onChange(null) }) { Text("Zpět na tiskoviny") }
        }
    }
}

/** The step button: saves the step's edits (SavePrintDocumentJob), which then moves to the next step. */
class PrintSaveAction(
    val viewMode: MutableState<ViewMode>,
    val scope: CoroutineScope,
    val busy: MutableState<Boolean>,
    val errorState: MutableState<*>,
    val document: StudioPrintDocumentDto,
    val formatState: MutableState<*>,
    val sidesState: MutableState<*>,
    val impositionState: MutableState<*>,
    val programState: MutableState<*>,
    val imageState: MutableState<*>,
    val optionState: MutableState<*>,
    val assetState: MutableState<*>,
    val scaleState: MutableState<*>,
    val offsetState: MutableState<*>,
    val promptState: MutableState<*>,
    val targetState: MutableState<*>,
    val repository: CreativeStudioRepository,
    val scopeState: MutableState<*>,
    val documentState: MutableState<*>,
    val messageState: MutableState<*>,
) : () -> Unit {
    /**
     * `busy` is set and the error cleared synchronously, before the coroutine starts, so the next
     * composition already disables the steps' controls.
     */
    override fun invoke() {
        busy.value = true
        // `errorState` is typed with a star projection and must be cast before null can be
        // written.
        errorState.let { (it as MutableState<String?>).value = null }
        scope.launch {
            // Every step's state goes to `SavePrintDocumentJob`, together with a
            // `StateResetAction` of kind 1 over `viewMode` and `busy` itself. The casts fix
            // generic types only, so each holder must actually contain the type named here.
            SavePrintDocumentJob(
                document, viewMode, formatState as MutableState<String>, sidesState as MutableState<String>, impositionState as MutableState<String>,
                programState as MutableState<List<PrintProgramDraft>>, imageState as MutableState<String>, optionState as MutableState<String>,
                assetState as MutableState<String>, scaleState as MutableState<Float>, offsetState as MutableState<Float>,
                promptState as MutableState<String>, targetState as MutableState<String>, repository, scopeState as MutableState<String>,
                StateResetAction(1, v0.V_2.of(viewMode)), documentState as MutableState<StudioPrintDocumentDto?>,
                messageState as MutableState<String?>, errorState as MutableState<String?>, busy,
            )()
        }
    }
}
