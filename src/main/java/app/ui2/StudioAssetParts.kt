package app.ui2

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import androidx.compose.runtime.MutableState
import com.google.gson.JsonObject
import cz.valrator.kontrola.data.CreativeStudioRepository
import cz.valrator.kontrola.data.StudioAssetDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp
import studio.design.CreativeLayouts

/** Reads the picked [uri] for the studio's assets (StudioUpload): the provider's display name ("soubor" without one), its media type and its bytes. */
fun Context.readUpload(uri: Uri): StudioUpload {
    val name = contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
        if (cursor.moveToFirst()) cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME).takeIf { it >= 0 }?.let { cursor.getString(it) } else null
    } ?: "soubor"
    val bytes = requireNotNull(contentResolver.openInputStream(uri)) { "Vybraný soubor není dostupný." }.use { it.readBytes() }
    return StudioUpload(name, contentResolver.getType(uri) ?: "application/octet-stream", bytes)
}

/** One layer of a studio layout as the editor lists it. */
data class CreativeLayer(val id: String, val layer: JsonObject)

/** The layout's layers, the top-most (the last drawn) first. */
fun CreativeLayouts.layers(design: JsonObject): List<CreativeLayer> =
    layersOf(design).filter { it.isJsonObject }.map { it.asJsonObject }.reversed()
        .map { CreativeLayer(stringField(it, "id").orEmpty(), it) }

/** A copy of the layout with the uploaded image [asset] as its new top layer, fitted into the canvas. */
fun JsonObject.appendAssetImageLayer(asset: StudioAssetDto, width: Int, height: Int): JsonObject =
    CreativeLayouts.addImageElement(asset.id, width, asset.originalName, height, this)

/** What a layout shows for a selection: its canvas and the boxes of its layers. */
data class FluxSelectionPreviewDto(val width: Int, val height: Int, val boxes: List<SelectionBounds>)

/** A box on the canvas. */
data class SelectionBounds(val x: Double, val y: Double, val width: Double, val height: Double)

private fun JsonObject.number(name: String) = get(name)?.takeIf { it.isJsonPrimitive }?.asDouble ?: 0.0

/** The layout's canvas and its layers' boxes (x, y, width, height). */
fun JsonObject.previewFromObjects(): FluxSelectionPreviewDto = CreativeLayouts.canvasSize(this).let { (width, height) ->
    FluxSelectionPreviewDto(width, height, CreativeLayouts.layers(this).map { SelectionBounds(it.layer.number("x"), it.layer.number("y"), it.layer.number("width"), it.layer.number("height")) })
}

/** The box of the top-most layer (the one just added), else the whole canvas. */
fun FluxSelectionPreviewDto.toSelectionBounds(): SelectionBounds =
    boxes.firstOrNull() ?: SelectionBounds(0.0, 0.0, width.toDouble(), height.toDouble())

/** runAssetUpload launched as a coroutine (CreativeImportHandler, with the picked file). */
@Suppress("UNUSED_PARAMETER")
class AssetUploadJob(
    private val repository: CreativeStudioRepository,
    private val projectId: String,
    private val context: Context,
    private val uri: Uri,
    private val kind: MutableState<String>,
    private val normalizeFont: MutableState<Boolean>,
    private val assets: MutableState<List<StudioAssetDto>>,
    private val document: MutableState<JsonObject?>,
    private val preview: MutableState<FluxSelectionPreviewDto?>,
    private val selection: MutableState<SelectionBounds?>,
    private val selectedLayer: MutableState<String?>,
    private val fontAssetId: MutableState<String?>,
    private val message: MutableState<String?>,
    private val error: MutableState<String?>,
    private val uploading: MutableState<Boolean>,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = runAssetUpload(
        repository, projectId, context, uri, kind, normalizeFont, assets, document, preview, selection, selectedLayer, fontAssetId, message, error, uploading,
    )
}

/**
 * A studio project's card in the projects list (ProjectItemContent variant 0), with the list's states in
 * the roles that OrganizationListContent gives them: its title and status opens it (StudioProjectAction
 * into [open]); 'Archivovat' (active) or 'Obnovit' (archived) through StudioProjectLauncher, both
 * bumping the reload [counter]; 'Předat jako plakát' (active) puts it in [handoff], the hand-off
 * panel's project, which 'Smazat' (ProjectDeleter) clears. [message], [error] and [busy] are the list's.
 * Guess: the roles of the states.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
class StudioProjectCardContent(
    private val project: cz.valrator.kontrola.data.StudioProjectDto,
    private val scope: CoroutineScope,
    private val repository: CreativeStudioRepository,
    private val context: Context,
    private val busy: MutableState<Any?>,
    private val archived: MutableState<Any?>,
    private val counter: MutableState<Any?>,
    private val error: MutableState<Any?>,
    private val handoff: MutableState<Any?>,
    private val message: MutableState<Any?>,
    private val identity: MutableState<Any?>,
    private val open: MutableState<Any?>,
) : (Any?, androidx.compose.runtime.Composer, Int) -> Unit {
    override fun invoke(receiver: Any?, composer: androidx.compose.runtime.Composer, changed: Int) = composeIn(composer) {
        val idle = busy.value != true
        fun launch(block: suspend () -> Unit) {
            busy.value = true
            scope.launch { block() }
        }
        androidx.compose.foundation.layout.Column(androidx.compose.ui.Modifier.padding(12.dp)) {
            androidx.compose.material3.TextButton({ StudioProjectAction(project, v0.V_2.of<Any?>(open), 2).a() }) { androidx.compose.material3.Text("${project.title} · ${project.status}") }
            androidx.compose.foundation.layout.Column {
                if (project.status == "active") {
                    androidx.compose.material3.OutlinedButton({ StudioProjectLauncher(scope, v0.V_2.of<Any?>(busy), repository, project, v0.V_2.of<Any?>(message), v0.V_2.of<Any?>(counter), v0.V_2.of<Any?>(error), 0).a() }, enabled = idle) { androidx.compose.material3.Text("Archivovat") }
                    androidx.compose.material3.OutlinedButton({ StudioProjectAction(project, v0.V_2.of<Any?>(handoff), 2).a() }, enabled = idle) { androidx.compose.material3.Text("Předat jako plakát") }
                } else {
                    androidx.compose.material3.OutlinedButton({ StudioProjectLauncher(scope, v0.V_2.of<Any?>(busy), repository, project, v0.V_2.of<Any?>(message), v0.V_2.of<Any?>(counter), v0.V_2.of<Any?>(error), 1).a() }, enabled = idle) { androidx.compose.material3.Text("Obnovit") }
                }
                androidx.compose.material3.OutlinedButton({ launch { ProjectDeleter(repository, project, handoff, message, counter, error, busy)(scope) } }, enabled = idle) { androidx.compose.material3.Text("Smazat") }
            }
        }
    }
}

/**
 * A site editor option chosen in the projects list (ProjectItemContent variant 1): SiteEditorOptionSaver
 * (the value stored, the organisation saved) with the same arguments; it has no error state to clear,
 * so the saver's clears one of its own.
 */
class SelectSiteEditorOption(
    private val option: cz.valrator.kontrola.data.OrganizationSiteEditorOptionDto,
    private val scope: CoroutineScope,
    private val value: v0.V_2<Any?>,
    private val counter: v0.a0_2,
    private val organizationState: v0.V_2<Any?>,
    private val application: cz.valrator.kontrola.M131Application,
    private val organization: cz.valrator.kontrola.data.OrganizationEntity,
    private val nameState: v0.V_2<Any?>,
    private val urlState: v0.V_2<Any?>,
    private val busyState: v0.V_2<Any?>,
    private val resultState: v0.V_2<Any?>,
    private val doneState: v0.V_2<Any?>,
) : M5.a_2 {
    override fun a(): Any? = SiteEditorOptionSaver(
        option, scope, value, v0.V_2.of<Any?>(androidx.compose.runtime.mutableStateOf<Any?>(null)), counter, organizationState, application,
        organization, nameState, urlState, busyState, resultState, doneState,
    ).a()
}
