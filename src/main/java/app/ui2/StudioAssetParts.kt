package app.ui2

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import androidx.compose.runtime.MutableState
import com.google.gson.JsonObject
import cz.valrator.kontrola.data.CreativeStudioRepository
import cz.valrator.kontrola.data.StudioAssetDto
import json.JsonDocument
import kotlinx.coroutines.CoroutineScope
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
fun CreativeLayouts.layers(design: JsonDocument): List<CreativeLayer> =
    layersOf(design).filter { it.isJsonObject }.map { it.asJsonObject }.reversed()
        .map { CreativeLayer(stringField(it, "id").orEmpty(), it) }

/** A copy of the layout with the uploaded image [asset] as its new top layer, fitted into the canvas. */
fun JsonDocument.appendAssetImageLayer(asset: StudioAssetDto, width: Int, height: Int): JsonDocument =
    CreativeLayouts.addImageElement(asset.id, width, asset.originalName, height, this)

/** What a layout shows for a selection: its canvas and the boxes of its layers. */
data class FluxSelectionPreviewDto(val width: Int, val height: Int, val boxes: List<SelectionBounds>)

/** A box on the canvas. */
data class SelectionBounds(val x: Double, val y: Double, val width: Double, val height: Double)

private fun JsonObject.number(name: String) = get(name)?.takeIf { it.isJsonPrimitive }?.asDouble ?: 0.0

/** The layout's canvas and its layers' boxes (x, y, width, height). */
fun JsonDocument.previewFromObjects(): FluxSelectionPreviewDto = CreativeLayouts.canvasSize(this).let { (width, height) ->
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
    private val document: MutableState<JsonDocument?>,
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
