/*
 * Fetches one preview image for each distinct page side of a print document, decodes each on the
 * IO dispatcher, and then publishes either the whole map or a formatted error, clearing the
 * loading flag afterwards.
 */
package app.ui2

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.data.CreativeStudioRepository
import cz.valrator.kontrola.data.StudioPrintDocumentDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadPrintPreviews(
    creativeStudioRepository: CreativeStudioRepository,
    document: StudioPrintDocumentDto,
    previewsState: MutableState<Map<String, Bitmap>>,
    errorState: MutableState<String?>,
    loadingState: MutableState<Boolean>
) {
    // A failure on any single side discards the whole map, so previewsState never receives a
    // partial set.
    runCatching {
        buildMap {
            // Sides shared by several pages are fetched only once, so pages with sides front,
            // back, front make two requests.
            document.pages.map { it.side }.distinct().forEach { side ->
                val preview = creativeStudioRepository.printDocumentPreview(document.id, side)
                put(
                    side,
                    preview.body.use { body ->
                        withContext(Dispatchers.IO) {
                            BitmapFactory.decodeStream(body.byteStream())
                        }
                    }
                )
            }
        }
    }.onSuccess { previews ->
        previewsState.value = previews
    }.onFailure { error ->
        errorState.value = formatError("Náhled se nepodařilo načíst.", error)
    }
    // This runs after both success and failure.
    loadingState.value = false
}
