package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.GalleryPhotoDto

private class GalleryPhotoUpdate(
    private val application: M131Application,
    private val photo: GalleryPhotoDto,
    private val title: String,
    private val description: String,
    private val category: String,
    private val subcategory: String,
    private val isPublic: Boolean,
    private val onSaved: (GalleryPhotoDto) -> Unit,
    private val onFailed: (String?) -> Unit,
    private val isSaving: MutableState<Boolean>,
) {
    /**
     * Saves the photo edits. On success it reports the updated photo and clears any earlier error
     * message by passing null.
     */
    suspend fun run() {
        try {
            val resultPhoto = application.repository.updateGalleryPhoto(photo.id, title, description, category, subcategory, isPublic)
            onSaved(resultPhoto)
            isSaving.value = false
            onFailed(null)
        } catch (e: Exception) {
            // Any Exception from the update is shown as a fixed message.
            isSaving.value = false
            onFailed("Změny se nepodařilo uložit.")
        }
    }
}

/**
 * Saves the edit form of [photo] (GalleryPhotoSubmitter): the fields go in the order the form hands
 * them on, a missing vehicle as an empty one; [onSaved] gets the updated photo, [onFinished] null or
 * the error message.
 */
internal suspend fun galleryPhotoScreenCoroutine(
    application: M131Application,
    photo: GalleryPhotoDto,
    vehicle: String?,
    caption: String,
    authorName: String,
    consist: String,
    refreshConsistSnapshot: Boolean,
    onSaved: (Any?) -> Any?,
    onFinished: (Any?) -> Any?,
    isSaving: MutableState<Boolean>,
) {
    GalleryPhotoUpdate(
        application, photo, vehicle.orEmpty(), caption, authorName, consist, refreshConsistSnapshot,
        { onSaved(it) }, { onFinished(it) }, isSaving,
    ).run()
}
