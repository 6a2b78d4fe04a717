package app.ui2

import android.content.Context
import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.GalleryPhotoDto
import cz.valrator.kontrola.data.PublicGalleryConsistDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.ui2.FareComposables.reduceFlowState

private suspend fun galleryPhotoUploader(
    context: Context,
    request: PendingGalleryPhoto,
    app: M131Application,
    organizationId: String,
    currentUserId: String,
    currentGallery: PublicGalleryConsistDto?,
    onUploaded: (GalleryPhotoDto) -> Unit,
    errorText: MutableState<String?>,
    uploadCaption: MutableState<String>,
    uploadTitle: MutableState<String>,
    uploadRequest: MutableState<PendingGalleryPhoto?>,
    uploadingPhoto: MutableState<Boolean>,
    flowState: MutableState<GalleryUploadWorkflowState>,
) {
    val uri = request.uri
    errorText.value = null
    try {
        // Metadata is read on the IO dispatcher; encoding and upload below run on the caller's
        // context, so the repository and encoder must not block it themselves.
        val metadata = withContext(Dispatchers.IO) { readPhotoMetadata(context, uri) }
        val encodedBytes = compressPhoto(context, uri)
        val created = app.repository.uploadGalleryPhoto(
            organizationId = organizationId,
            uploadedById = currentUserId,
            imageBytes = encodedBytes,
            originalName = uploadCaption.value,
            title = uploadTitle.value,
            datetimeTaken = metadata.takenAt ?: request.fallbackTakenAt,
            exifData = metadata.exifDataJson,
            publicGalleryId = currentGallery?.id,
        )
        // The owned temporary file is removed only after a successful upload, so a failed attempt
        // keeps it for a retry; a failed delete is ignored.
        request.ownedFile?.let { file ->
            runCatching { file.delete() }
        }
        uploadRequest.value = null
        uploadCaption.value = ""
        uploadTitle.value = ""
        // Form state is cleared before onUploaded runs, so the callback sees an empty form.
        uploadingPhoto.value = false
        flowState.value = reduceFlowState(flowState.value, UploadChoice.UPLOAD_SUCCEEDED)
        onUploaded(created)
    } catch (e: Exception) {
        // On failure the request, caption and title stay set so the user can resend.
        flowState.value = reduceFlowState(flowState.value, UploadChoice.UPLOAD_FAILED)
        errorText.value = "Fotografii se nepodařilo odeslat. Připojte telefon k internetu a zkuste to znovu."
    }
}
