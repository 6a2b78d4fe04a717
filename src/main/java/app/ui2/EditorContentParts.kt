/*
 * Supplies the pieces of the layer property editor and the print document editor: field labels,
 * font chip actions, a layer save action, the print document's server actions, and the stateless
 * editor layout. The font and layer actions read and write the editor's MutableState fields, and
 * SaveLayerAction turns those texts into a ShapeSpec for its handler. Regenerate, save and export
 * all go through runDocumentCall. It sets busy, runs the repository call in a coroutine, stores
 * the returned document and message or a failure text, then clears busy. PrintDocumentEditor only
 * shows the values and calls the callbacks it is given, so its caller wires these actions in.
 */
package app.ui2

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.unit.dp
import com.google.gson.JsonObject
import cz.valrator.kontrola.data.CreativeStudioRepository
import cz.valrator.kontrola.data.StudioAssetDto
import cz.valrator.kontrola.data.StudioPrintDocumentDto
import cz.valrator.kontrola.data.StudioPrintDocumentUpdateRequest
import cz.valrator.kontrola.data.StudioPrintImageUpdateRequest
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import studio.design.ShapeSpec

// The names that EditorContent.kt (the layer property editor and the print document item) calls,
// written from its calls.

/** A layer property typed as text. */
@Composable
fun PropertyTextField(label: String, value: String, onChange: (String) -> Unit, modifier: Modifier) =
    OutlinedTextField(value = value, onValueChange = onChange, modifier = modifier, label = { Text(label) }, singleLine = true)

/** The string [key] of a layer, "" when it has none. */
fun jsonString(item: JsonObject, key: String): String = FareWidgets.jsonString(item, key, "")

/**
 * Only a layer whose type is "qr" gets the QR label; any other type, or none (jsonString gives
 * ""), shows "Text".
 */
@Composable
fun ContentFieldLabel(item: JsonObject) = Text(if (jsonString(item, "type") == "qr") "Obsah QR kódu" else "Text")

@Composable
fun ColorFieldLabel() = Text("Barva #RRGGBB")

@Composable
fun DefaultFontChipLabel() = Text("Výchozí písmo")

/**
 * Falls back to the file's original name when the asset has no normalized data or no family in it.
 */
@Composable
fun FontAssetChipLabel(font: StudioAssetDto) = Text(font.normalized?.fontFamily ?: font.originalName)

@Composable
fun SaveLayerButtonLabel() = Text("Uložit vrstvu")

/** The built-in font again: no font asset, no family of one. */
class ResetFontAction(private val fontAssetId: MutableState<String?>, private val fontFamily: MutableState<String?>, private val kind: Int) : () -> Unit {
    // Both are cleared, so the next saved layer gets no asset id and SaveLayerAction's "Inter"
    // family.
    override fun invoke() {
        fontAssetId.value = null
        fontFamily.value = null
    }
}

/** An uploaded font chosen: its id, family, weight and style. */
class SelectFontAssetAction(
    private val font: StudioAssetDto, private val fontAssetId: MutableState<String?>, private val fontFamily: MutableState<String?>,
    private val fontWeight: MutableState<Int>, private val fontStyle: MutableState<String>, private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        fontAssetId.value = font.id
        // The family is set even when it is null, so a font without normalized data leaves the
        // family empty.
        fontFamily.value = font.normalized?.fontFamily
        // Weight and style change only when the font provides them; otherwise the earlier values
        // stay, e.g. a weight of 700 chosen before is kept.
        font.normalized?.fontWeight?.let { fontWeight.value = it }
        font.normalized?.fontStyle?.let { fontStyle.value = it }
    }
}

/** The layer's typed properties as a ShapeSpec for [handler]; numbers that fail to parse take the defaults. */
class SaveLayerAction(
    private val handler: (ShapeSpec) -> Unit, private val x: MutableState<String>, private val y: MutableState<String>,
    private val width: MutableState<String>, private val height: MutableState<String>, private val rotation: MutableState<String>,
    private val opacity: MutableState<String>, private val visible: MutableState<Boolean>, private val locked: MutableState<Boolean>,
    private val content: MutableState<String>, private val color: MutableState<String>, private val fontSize: MutableState<String>,
    private val fontFamily: MutableState<String?>, private val fontAssetId: MutableState<String?>, private val fontWeight: MutableState<Int>,
    private val fontStyle: MutableState<String>, private val kind: Int,
) : () -> Unit {
    /**
     * Trims the text and accepts a comma as the decimal point: " 12,5 " gives 12.5, while "" or
     * "abc" gives the default.
     */
    private fun number(state: MutableState<String>, default: Double) = state.value.trim().replace(',', '.').toDoubleOrNull() ?: default

    /**
     * The defaults are x and y 0, width and height 100, rotation 0, opacity 1 and font size 48;
     * the arguments are positional, so their order must follow ShapeSpec's parameters.
     */
    override fun invoke() = handler(
        ShapeSpec(
            number(x, 0.0), number(y, 0.0), number(width, 100.0), number(height, 100.0), number(rotation, 0.0), number(opacity, 1.0),
            visible.value, locked.value, content.value, fontFamily.value ?: "Inter", number(fontSize, 48.0), fontStyle.value,
            color.value, fontWeight.value, fontAssetId.value,
        ),
    )
}

/** The print document's scope typed: the field keeps it. */
class DocumentFieldChange(
    private val document: StudioPrintDocumentDto, private val scope: MutableState<String>, private val title: MutableState<String>, private val kind: Int,
) : (String) -> Unit {
    override fun invoke(value: String) {
        // Only the scope state changes; the title and the document are left as they are.
        scope.value = value
    }
}

/**
 * Writes through a star-projected state; the value's type is not checked here, so a mismatch only
 * shows up when the state is read as its real type.
 */
@Suppress("UNCHECKED_CAST")
private fun MutableState<*>.put(value: Any?) { (this as MutableState<Any?>).value = value }

/** Runs [block] while [busy]: its document goes to [document], its text to [message], a failure to [error]. */
private fun runDocumentCall(
    scope: CoroutineScope, busy: MutableState<*>, document: MutableState<*>, message: MutableState<*>, error: MutableState<*>,
    failure: String, block: suspend () -> Pair<StudioPrintDocumentDto?, String?>,
) {
    // Set before launching, so busy is already true when this function returns, before the
    // coroutine runs.
    busy.put(true)
    scope.launch {
        // Any exception from the block becomes the error text through failureMessage; on success
        // the message is set even when it is null, and a null document leaves the state unchanged.
        runCatching { block() }
            .onSuccess { (updated, text) -> updated?.let { document.put(it) }; message.put(text) }
            .onFailure { error.put(failureMessage(failure, it)) }
        // Cleared after either outcome; a failure keeps the previous message, and a success keeps
        // the previous error.
        busy.put(false)
    }
}

/**
 * The print document's two calls by their arguments: with a scope, the document made again from its sources for that scope;
 * with the preview and its flag, the document's generated image proposal loaded (StudioPrintPreviewLoader).
 */
class DocumentAction private constructor(private val run: () -> Unit) : () -> Unit {
    /**
     * Regenerate: sends the document's id and version with the scope field's text, with a blank
     * scope sent as null.
     */
    constructor(
        scope: CoroutineScope, regenerateScope: MutableState<String>, busy: MutableState<*>, repository: CreativeStudioRepository,
        document: StudioPrintDocumentDto, documentState: MutableState<*>, message: MutableState<*>, error: MutableState<*>,
    ) : this({
        runDocumentCall(scope, busy, documentState, message, error, "Tiskovinu se nepodařilo znovu vytvořit.") {
            // regenerateScope is read when the action runs, not when it is built, so the latest
            // typed scope is sent.
            repository.regeneratePrintDocument(document.id, document.version, regenerateScope.value.ifBlank { null }) to "Tiskovina byla znovu vytvořena."
        }
    })

    /**
     * Preview: busy is set here and passed to StudioPrintPreviewLoader; this path does not use
     * runDocumentCall, so nothing here clears busy.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(
        document: StudioPrintDocumentDto, scope: CoroutineScope, busy: MutableState<*>, repository: CreativeStudioRepository,
        documentState: MutableState<*>, preview: MutableState<Bitmap?>, flag: MutableState<Boolean>, error: MutableState<*>,
    ) : this({
        busy.put(true)
        // The star-projected states are cast, unchecked, to the concrete types the loader takes.
        scope.launch(block = StudioPrintPreviewLoader(
            repository, document, documentState as MutableState<StudioPrintDocumentDto?>, preview, flag,
            error as MutableState<String?>, busy as MutableState<Boolean>,
        ))
    })

    override fun invoke() = run()
}

/** The print document's typed settings saved (title, scope, format, sides, imposition, and the image's prompt when it was changed). */
class DocumentUpdateAction(
    private val scope: CoroutineScope, private val busy: MutableState<*>, private val error: MutableState<*>,
    private val document: StudioPrintDocumentDto, private val repository: CreativeStudioRepository, private val title: MutableState<String>,
    private val documentScope: MutableState<String>, private val format: MutableState<String>, private val sides: MutableState<String>,
    private val imposition: MutableState<String>, private val sixth: MutableState<String>, private val prompt: MutableState<String>,
    private val selection: MutableState<Set<*>>,
    private val documentState: MutableState<*>, private val preview: MutableState<Bitmap?>, private val flag: MutableState<Boolean>,
    private val message: MutableState<*>,
) : () -> Unit {
    override fun invoke() = runDocumentCall(scope, busy, documentState, message, error, "Tiskovinu se nepodařilo uložit.") {
        // Built from the fields at click time: the title is trimmed, and the other fields are sent
        // as null when blank.
        val request = StudioPrintDocumentUpdateRequest(
            document.version, title = title.value.trim(), scope = documentScope.value.ifBlank { null }, format = format.value.ifBlank { null },
            sides = sides.value.ifBlank { null }, imposition = imposition.value.ifBlank { null },
            image = document.image.takeIf { it.prompt != prompt.value }?.let {
                // The image is sent only when its prompt was edited; then every other image
                // setting is copied from the document and only the prompt is replaced, and
                // otherwise image is null.
                StudioPrintImageUpdateRequest(it.mode, it.optionId, it.assetId, it.crop, prompt.value, it.referenceAssetIds, it.targetObjectId, it.acceptedProposalId)
            },
        )
        // Only after the update call returns, the preview bitmap is dropped and the flag is set to
        // false.
        repository.updatePrintDocument(document.id, request).also { preview.value = null; flag.value = false } to "Tiskovina byla uložena."
    }
}

/** The print document exported (mode 1 PDF, else DOCX); the file lands in the temporary folder, its name in the message. */
class DocumentExportAction(
    private val document: StudioPrintDocumentDto, private val scope: CoroutineScope, private val busy: MutableState<*>,
    private val repository: CreativeStudioRepository, private val documentState: MutableState<*>, private val preview: MutableState<Bitmap?>,
    private val flag: MutableState<Boolean>, private val message: MutableState<*>, private val error: MutableState<*>, private val mode: Int,
) : () -> Unit {
    override fun invoke() = runDocumentCall(scope, busy, documentState, message, error, "Výstup se nepodařilo stáhnout.") {
        // Mode 1 gives "pdf"; any other value, such as 0 or 2, gives "docx".
        val output = if (mode == 1) "pdf" else "docx"
        val artifact = repository.exportPrintDocument(document.id, output, document.version)
        // Writing runs on the IO dispatcher, and use closes the response body after its bytes are
        // read.
        val file = withContext(Dispatchers.IO) {
            // The file name comes from the artifact and the file goes to the JVM temporary folder;
            // an existing file of that name is overwritten.
            File(System.getProperty("java.io.tmpdir"), artifact.fileName).also { file -> artifact.body.use { file.writeBytes(it.bytes()) } }
        }
        // No document is returned, so the document state stays as it was; the message reads e.g.
        // "Hotový PDF výstup je připravený: a.pdf".
        null to "Hotový ${output.uppercase()} výstup je připravený: ${file.name}"
    }
}

/** The print document's editor: its fields, the picked items, the image preview and its actions. */
@Composable
fun PrintDocumentEditor(
    document: StudioPrintDocumentDto, title: String, scope: String, format: String, sides: String, imposition: String, sixth: String,
    seventh: String, selection: Set<*>, preview: Bitmap?, showPreview: Boolean, enabled: Boolean, onTitle: (String) -> Unit,
    onScope: (String) -> Unit, onFormat: (String) -> Unit, onSides: (String) -> Unit, onImposition: (String) -> Unit,
    onSixth: (String) -> Unit, onSeventh: (String) -> Unit, onSelection: (Set<*>) -> Unit, onRegenerate: () -> Unit,
    onPickImage: () -> Unit, onSave: () -> Unit, onLoadPreview: () -> Unit, onShowPreview: (Boolean) -> Unit,
    onExportPdf: () -> Unit, onExportDocx: () -> Unit,
) {
    // Holds no state: every value it shows comes in as a parameter, and every edit or click goes
    // out through a callback.
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text("${document.title} · verze ${document.version}")
        // Seven text fields in this order, each bound to its own value and callback.
        listOf(
            Triple("Název", title, onTitle), Triple("Rozsah", scope, onScope), Triple("Formát", format, onFormat),
            Triple("Strany", sides, onSides), Triple("Impozice", imposition, onImposition), Triple("Obrázek", sixth, onSixth),
            Triple("Zadání obrázku", seventh, onSeventh),
        ).forEach { (label, value, onChange) ->
            OutlinedTextField(value, onChange, Modifier.fillMaxWidth(), enabled = enabled, label = { Text(label) })
        }
        // The selection row appears only when something is picked; 'Zrušit výběr' passes an empty
        // set.
        if (selection.isNotEmpty()) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text("Vybráno: ${selection.size}")
                OutlinedButton(onClick = { onSelection(emptySet<Any>()) }, enabled = enabled) { Text("Zrušit výběr") }
            }
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The checkbox does not depend on enabled, so the preview can be toggled while an
            // action is running.
            Checkbox(checked = showPreview, onCheckedChange = onShowPreview)
            Text("Náhled obrázku")
        }
        // The image shows only when the box is ticked and a bitmap has been loaded.
        if (showPreview && preview != null) Image(preview.asImageBitmap(), "Náhled", Modifier.fillMaxWidth())
        Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
            // All action buttons share enabled, so they are disabled together.
            Button(onClick = onSave, enabled = enabled) { Text("Uložit") }
            OutlinedButton(onClick = onRegenerate, enabled = enabled) { Text("Znovu vytvořit") }
        }
        Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
            OutlinedButton(onClick = onPickImage, enabled = enabled) { Text("Vybrat obrázek") }
            OutlinedButton(onClick = onLoadPreview, enabled = enabled) { Text("Načíst náhled") }
        }
        Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
            OutlinedButton(onClick = onExportPdf, enabled = enabled) { Text("Export PDF") }
            OutlinedButton(onClick = onExportDocx, enabled = enabled) { Text("Export DOCX") }
        }
    }
}
