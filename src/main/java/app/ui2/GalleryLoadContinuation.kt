package app.ui2

import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.PublicGalleryDto
import cz.valrator.kontrola.data.PublicOrganizationDetailDto
import kotlin.coroutines.cancellation.CancellationException

// Loads the organization's gallery; any failure yields an empty gallery.
internal suspend fun loadGallery(
    app: M131Application,
    organization: PublicOrganizationDetailDto
): PublicGalleryDto {
    return try {
        // The organisation filter is publicGallery's third value (the API's organization; the second is its event).
        app.getRepository().publicGallery(false, "", organization.galleryFilter, "")
    } catch (exception: Throwable) {
        if (exception is CancellationException) throw exception
        PublicGalleryDto()
    }
}
