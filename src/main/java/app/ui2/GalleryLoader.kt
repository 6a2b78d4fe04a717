/*
 * Loads an album's photos and then the public gallery into caller-owned state, setting the loading
 * flag and clearing any earlier error first.
 */
package app.ui2

import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.GalleryPhotoDto
import cz.valrator.kontrola.data.PublicGalleryDto
import androidx.compose.runtime.MutableState

internal suspend fun loadGalleryData(
    application: M131Application,
    loading: MutableState<Boolean>,
    resolveError: MutableState<String?>,
    albumId: MutableState<String>,
    photos: MutableState<List<GalleryPhotoDto>>,
    gallery: MutableState<PublicGalleryDto?>,
) {
    loading.value = true
    resolveError.value = null
    try {
        photos.value = application.repository.galleryPhotos(albumId.value)
        // Runs only after the photos call succeeds, so if this call throws, the new photos stay
        // assigned and only the error text is set.
        gallery.value = application.repository.publicGallery(true, "", "", "")
    } catch (e: Exception) {
        resolveError.value = "Fotografie se nepodařilo načíst."
    } finally {
        loading.value = false
    }
}
