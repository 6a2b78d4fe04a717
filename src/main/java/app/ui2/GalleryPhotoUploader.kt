/*
 * Uploads one picked gallery photo and updates the upload form's shared Compose state to match the
 * outcome. The photo's metadata is read on the IO dispatcher, the image is compressed and sent
 * through the app repository, and on success the form is emptied before the callback runs. Any
 * exception leaves the form filled and shows an error instead. The class lets an action start the
 * upload with loosely typed states.
 */
package app.ui2

import android.content.Context
import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.GalleryPhotoDto
import cz.valrator.kontrola.data.PublicGalleryConsistDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.ui2.FareComposables.reduceFlowState

/**
 * Both paths end with one reducer event, so the flow state becomes reduceFlowState(previous,
 * UPLOAD_SUCCEEDED or UPLOAD_FAILED). The uploading flag is only cleared here, never set.
 */
internal suspend fun galleryPhotoUploader(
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
    // Clears a message from an earlier attempt so a retry starts without it.
    errorText.value = null
    try {
        val metadata = withContext(Dispatchers.IO) { readPhotoMetadata(context, uri) }
        val encodedBytes = compressPhoto(context, uri)
        // The caption is sent as originalName. A photo without a taken-at time sends the request's
        // fallbackTakenAt, and a null current gallery sends a null publicGalleryId.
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
        // The delete is wrapped in runCatching so a failed delete cannot push an already stored
        // photo down the failure path.
        request.ownedFile?.let { file ->
            runCatching { file.delete() }
        }
        uploadRequest.value = null
        uploadCaption.value = ""
        uploadTitle.value = ""
        uploadingPhoto.value = false
        flowState.value = reduceFlowState(flowState.value, UploadChoice.UPLOAD_SUCCEEDED)
        // This runs last, after the form states are reset.
        onUploaded(created)
    } catch (e: Exception) {
        // The request, caption, title and owned file are all kept, so the same photo can be sent
        // again.
        uploadingPhoto.value = false
        flowState.value = reduceFlowState(flowState.value, UploadChoice.UPLOAD_FAILED)
        errorText.value = "Fotografii se nepodařilo odeslat. Připojte telefon k internetu a zkuste to znovu."
    }
}

/**
 * The upload StudioEditorActions starts for a picked gallery photo: [galleryPhotoUploader] with the
 * arguments in the order the action hands them on (the form's error text, caption, title and
 * uploading flag after the picked photo's state).
 */
class GalleryPhotoUploader(
    private val context: Context,
    private val request: PendingGalleryPhoto,
    private val app: M131Application,
    private val organizationId: String,
    private val currentUserId: String?,
    private val currentGallery: PublicGalleryConsistDto?,
    private val onUploaded: (Any?) -> Unit,
    private val errorText: MutableState<Any?>,
    private val uploadCaption: MutableState<Any?>,
    private val uploadTitle: MutableState<Any?>,
    private val uploadRequest: MutableState<PendingGalleryPhoto?>,
    private val uploadingPhoto: MutableState<Any?>,
    private val flowState: MutableState<GalleryUploadWorkflowState>,
) {
    /**
     * A null currentUserId becomes an empty string. The casts are unchecked, so a caption or title
     * state holding a non-String fails only when it is read inside the try, which takes the
     * failure path.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun run() = galleryPhotoUploader(
        context, request, app, organizationId, currentUserId.orEmpty(), currentGallery, onUploaded,
        errorText as MutableState<String?>, uploadCaption as MutableState<String>, uploadTitle as MutableState<String>,
        uploadRequest, uploadingPhoto as MutableState<Boolean>, flowState,
    )
}
