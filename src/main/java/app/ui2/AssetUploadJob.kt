/*
 * Reads a picked file off the main thread, uploads it through the repository and polls until the
 * server finishes processing it, then updates the Compose states of the editor. The owner's asset
 * list is reloaded after polling, whatever the final status. A ready PNG with normalized size
 * becomes a new image layer in the current design. A ready WOFF2 font with a family name has its
 * id stored. Any other outcome, and any failure, is turned into a message in threadLabelState, and
 * the uploading flag is cleared in every case.
 */
package app.ui2

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.data.CreativeStudioRepository
import cz.valrator.kontrola.data.StudioAssetDto
import com.google.gson.JsonObject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import studio.design.CreativeLayouts

internal suspend fun runAssetUpload(
    repository: CreativeStudioRepository,
    ownerId: String,
    context: Context,
    fileUri: Uri,
    mediaTypeState: MutableState<String>,
    normalizeFontState: MutableState<Boolean>,
    assetsState: MutableState<List<StudioAssetDto>>,
    assetState: MutableState<JsonObject?>,
    previewState: MutableState<FluxSelectionPreviewDto?>,
    selectionBoundsState: MutableState<SelectionBounds?>,
    selectedLayerState: MutableState<String?>,
    uploadedAssetIdState: MutableState<String?>,
    successState: MutableState<String?>,
    threadLabelState: MutableState<String?>,
    uploadingAssetState: MutableState<Boolean>
) {
    try {
        val payload = withContext(Dispatchers.IO) { context.readUpload(fileUri) }
        // Normalization is always requested for non-font types, and for type "font" it follows the
        // toggle, e.g. "font" with the toggle off sends false.
        var asset = repository.uploadAsset(ownerId, payload.name, payload.mediaType, payload.bytes, mediaTypeState.value, normalizeFont = mediaTypeState.value != "font" || normalizeFontState.value)
        // Poll the server while the asset is still being processed
        var attempts = 0
        // At most 20 polls 1.5 s apart, about 30 s of waiting, and an asset still "pending"
        // afterwards falls into the error branch below.
        while (asset.status == "pending" && attempts < 20) {
            delay(1_500)
            asset = repository.asset(asset.id)
            attempts += 1
        }
        assetsState.value = repository.assets(ownerId)
        if (asset.status == "ready") {
            val width = asset.normalized?.width
            val height = asset.normalized?.height
            if (asset.mediaType == "image/png" && width != null && height != null) {
                // Throws if no design is loaded, and that error is reported below even though the
                // upload itself succeeded.
                assetState.value = requireNotNull(assetState.value).appendAssetImageLayer(asset, width, height).also { updated ->
                    val preview = updated.previewFromObjects()
                    previewState.value = preview
                    selectionBoundsState.value = preview.toSelectionBounds()
                }
                // Selects the first layer of the updated design, or nothing if it has no layers.
                selectedLayerState.value = CreativeLayouts.layers(requireNotNull(assetState.value)).firstOrNull()?.id
            } else if (asset.status == "ready" && asset.mediaType == "font/woff2") {
                // Fonts without a family name are still reported as ready but never become the
                // uploaded asset.
                if (!asset.normalized?.fontFamily.isNullOrBlank()) uploadedAssetIdState.value = asset.id
            }
            successState.value = "Soubor „${asset.originalName}“ je připravený."
        } else {
            // The message shows the failure code, or the raw status when there is none, e.g.
            // "pending" after polling runs out.
            throw IllegalStateException("Soubor nebyl přijat: ${asset.failureCode ?: asset.status}")
        }
    } catch (error: Throwable) {
        // Coroutine cancellation is rethrown so it propagates; other errors are reported.
        if (error is CancellationException) throw error
        threadLabelState.value = error.describeError("Soubor se nepodařilo nahrát.")
    } finally {
        uploadingAssetState.value = false
    }
}
