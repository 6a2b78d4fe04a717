/*
 * Uploads a chosen photo to an organization's public gallery and reports the outcome through the
 * caller's Compose state. Photo metadata is read on the IO dispatcher. The repository call then
 * sends the photo bytes together with the selected vehicle and consist ids, the description and
 * the note. On success the workflow state is advanced and onUploaded runs; any exception moves the
 * state to failure and stores an error message instead.
 */
package app.ui2

import android.content.Context
import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.PublicGalleryConsistDto
import cz.valrator.kontrola.data.PublicGalleryOrganizationDto
import cz.valrator.kontrola.data.PublicGalleryVehicleDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.ui2.FareComposables.loadFromUri
import app.ui2.FareComposables.reduceFlowState

internal suspend fun uploadGalleryPhoto(context: Context, request: SelectedGalleryPhoto, application: M131Application, organization: PublicGalleryOrganizationDto, onUploaded: () -> Unit, selectedVehicle: MutableState<PublicGalleryVehicleDto?>, selectedConsist: MutableState<PublicGalleryConsistDto?>, description: MutableState<String>, note: MutableState<String>, selectedPhoto: MutableState<SelectedGalleryPhoto?>, uploadStatus: MutableState<GalleryUploadWorkflowState>, errorMessage: MutableState<String?>) {
    val uri = request.uri
    try {
        val metadata = withContext(Dispatchers.IO) { readPhotoMetadata(context, uri) }
        // The taken-at time comes from the metadata when present and otherwise from the request's
        // fallback. Ids are null when no vehicle or consist is selected.
        application.repository.uploadPublicGalleryPhoto(organizationId = organization.id, vehicleId = selectedVehicle.value?.id, consistId = selectedConsist.value?.id, photoBytes = loadFromUri(context, uri), description = description.value, note = note.value, takenAtIso = metadata.takenAt ?: request.fallbackTakenAt, exifDataJson = metadata.exifDataJson)
        // This runs only after the upload returns, so a failed upload keeps the request's own
        // file.
        request.ownedFile?.delete()
        selectedPhoto.value = null
        uploadStatus.value = reduceFlowState(uploadStatus.value, UploadChoice.UPLOAD_SUCCEEDED)
        onUploaded()
    } catch (exception: Exception) {
        uploadStatus.value = reduceFlowState(uploadStatus.value, UploadChoice.UPLOAD_FAILED)
        errorMessage.value = extractErrorMessage(exception, "Fotografii se nepodařilo odeslat.")
    }
}
