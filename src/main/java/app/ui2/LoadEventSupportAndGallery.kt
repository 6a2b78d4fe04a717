/*
 * Fetches an event's fundraising support and then its gallery, one after the other. Each fetch is
 * wrapped on its own, so a failure skips only that state update and lets the other request still
 * run. A failed fetch keeps the previous value visible instead of clearing it.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.FundraisingEventSupportDto
import cz.valrator.kontrola.data.PublicCatalogEventDto
import cz.valrator.kontrola.data.PublicGalleryDto
import kotlinx.coroutines.CoroutineScope

class LoadEventSupportAndGallery(private val application: M131Application, private val event: PublicCatalogEventDto, private val supportState: MutableState<FundraisingEventSupportDto?>, private val galleryState: MutableState<PublicGalleryDto?>) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Support is looked up by the event slug.
        val supportResult = runCatching { application.repository.publicFundraisingEventSupport(event.slug, "") }
        if (supportResult.isSuccess) {
            BookingScreenUtils.NO_FLAGS
            supportState.value = supportResult.getOrThrow()
        }
        // The gallery is looked up by the event id.
        val galleryResult = runCatching { application.repository.publicGallery(false, event.id, "", "") }
        if (galleryResult.isSuccess) {
            BookingScreenUtils.NO_FLAGS
            galleryState.value = galleryResult.getOrThrow()
        }
    }
}
