/*
 * Loads a print document by id. When its pending proposal is ready and has a non-blank preview
 * URL, it also fetches the preview bitmap on the IO dispatcher. The document and bitmap are then
 * published to UI state together. Any exception in either step becomes an error message instead,
 * and the loading flag is cleared afterwards in both cases.
 */
package app.ui2

import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.data.CreativeStudioRepository
import cz.valrator.kontrola.data.StudioPrintDocumentDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

class StudioPrintPreviewLoader(
    val creativeStudioSettingsPanel: CreativeStudioRepository,
    val adminScreenState: StudioPrintDocumentDto,
    val categoriesLauncher: MutableState<StudioPrintDocumentDto?>,
    val mapOverlays: MutableState<Bitmap?>,
    val resolveMarkerImageBitmapHandler: MutableState<Boolean>,
    val misfitsFragment: MutableState<String?>,
    val isLoading: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(thals: CoroutineScope) {
        runCatching {
            val res = creativeStudioSettingsPanel.printDocument(this.adminScreenState.id)
            val previewUrl = res.image.pendingPreviewUrl
            // Any other status, or a null or blank URL, leaves the preview null without a network
            // call.
            val preview: Bitmap? = if (
                res.image.pendingProposalStatus == "ready" &&
                previewUrl != null &&
                !previewUrl.isBlank()
            ) {
                withContext(
                    kotlinx.coroutines.Dispatchers.IO,
                ) { LoadPendingImage.loadPendingImage(creativeStudioSettingsPanel, previewUrl) } as Bitmap?
            } else {
                null
            }
            Pair(res, preview)
        }.onSuccess { result ->
            val (document, bitmap) = result
            this.categoriesLauncher.value = document
            this.mapOverlays.value = bitmap
            // This flag is reset only on success; a failure leaves it unchanged.
            this.resolveMarkerImageBitmapHandler.value = false
        }.onFailure { throwable ->
            this.misfitsFragment.value = BoardingValidator.describeError(
                "Stav Codexu se nepodařilo načíst.",
                throwable,
            )
        }
        BoardingValidator.setFlag(this.isLoading, false)
    }

}
