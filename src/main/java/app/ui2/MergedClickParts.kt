package app.ui2

import M5.ActionCallback
import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.data.FareLineSelectionDto
import cz.valrator.kontrola.data.FarePreviewRequest
import cz.valrator.kontrola.data.PublicFareCatalogDto
import cz.valrator.kontrola.data.PublicGalleryPhotoDto
import cz.valrator.kontrola.data.UserSafetyTargetRequest

// The names that W2.ActionLambda (the merged click callback) calls, written from those calls.

/** The row and tariff steps W2.ActionLambda's kinds 7 and 8 run. */
object FieldRenderLambda {
    /**
     * The typed text of a form row as its values: each non-blank line `name=value` is stored under
     * `prefix-name` over the earlier values; a line without '=' throws with its text.
     */
    fun parseRowInput(prefix: String, input: String, values: Map<String, String>): Map<String, String> =
        values + input.lines().filter { it.isNotBlank() }.map { line ->
            val at = line.indexOf('=')
            require(at > 0) { "Řádek „${line.trim()}“ nemá tvar název=hodnota." }
            "$prefix-${line.substring(0, at).trim()}" to line.substring(at + 1).trim()
        }

    /** The picked revision (a revision id) becomes the selector's choice; the dialog closes and [onDone] runs. */
    internal fun confirmSelection(selector: MileageTariffSelector, onDone: ActionCallback, picked: MutableState<Any?>, open: MutableState<Any?>) {
        selector.setSelectedRevisionId(picked.value as? String ?: "")
        open.value = null
        onDone.invoke()
    }
}

/** The fare preview of a catalogue's ride for the picked categories (one ticket each), in the catalogue's schema. */
fun FareComposables.previewRequest(catalog: PublicFareCatalogDto, categoryIds: List<String>): FarePreviewRequest =
    FarePreviewRequest(catalog.configurationVersion, catalog.rideId, categoryIds.map { FareLineSelectionDto(it, 1) }, schema = catalog.schema)

/** The user-safety target of a public gallery photo, as [GalleryItemMapper.videoItem] is a video's. */
fun GalleryItemMapper.photoItem(photo: PublicGalleryPhotoDto): UserSafetyTargetRequest = UserSafetyTargetRequest("gallery_photo", photo.id)

/** The booking's own fare request into [request]; when the booking offers none, [onUnavailable] runs. */
fun BookingScreenUtils.openFareEditor(session: BookingSession, onUnavailable: ActionCallback, request: MutableState<Any?>) {
    val fareRequest = session.floatFareRequest()
    if (fareRequest == null) onUnavailable.invoke() else request.value = fareRequest
}

/** The booking's context loaded anew; the open state is cleared and [onDone] runs. */
suspend fun BookingScreenUtils.loadFareState(session: BookingSession, onDone: ActionCallback, state: MutableState<Any?>) {
    session.loadContext()
    state.value = null
    onDone.invoke()
}
