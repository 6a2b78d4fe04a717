/*
 * Two no-argument callbacks that keep their inputs as fields, so a UI can pass them as plain () ->
 * Unit handlers. FormResetAction hands its scope, application, value and three states to
 * startPricingSubmit on each call. DiscardPhotoAction drops a pending gallery photo. It deletes
 * the file the photo owns, empties the photo, caption and note, and clears the uploading and error
 * flags. It then moves the upload workflow on through the RESET choice.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import kotlinx.coroutines.CoroutineScope

internal class FormResetAction(
    private val scope: CoroutineScope,
    private val source: M131Application,
    private val value: String,
    private val loadingState: MutableState<Boolean>,
    private val reloadState: MutableState<Int>,
    private val errorState: MutableState<String?>
) : () -> Unit {
    override fun invoke() {
        // Runs on every invocation; the captured value and the loading, reload and error states
        // are passed through unchanged.
        startPricingSubmit(scope, source, value, loadingState, reloadState, errorState)
    }
}

internal class DiscardPhotoAction(
    private val photoState: MutableState<PendingGalleryPhoto?>,
    private val captionState: MutableState<String>,
    private val noteState: MutableState<String>,
    private val uploadingState: MutableState<Boolean>,
    private val errorState: MutableState<String?>,
    private val workflowState: MutableState<GalleryUploadWorkflowState>
) : () -> Unit {
    override fun invoke() {
        // Deletion failures of the temporary file are ignored.
        photoState.value?.ownedFile?.let { file -> runCatching { file.delete() } }
        // The owned file is read before photoState is set to null, because after that the
        // reference to it would be gone.
        photoState.value = null
        captionState.value = ""
        noteState.value = ""
        uploadingState.value = false
        errorState.value = null
        workflowState.value = FareComposables.reduceFlowState(workflowState.value, UploadChoice.RESET)
    }
}
