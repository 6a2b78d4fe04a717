/*
 * Loads a server preview of a promotion request into Compose state. `load` does nothing while
 * `promotionState` is null. When the promotion's form cannot be previewed, it sets a fixed error
 * message and calls nothing. Otherwise it waits briefly, then stores the repository's preview. On
 * success or on a failure it records the request in `requestState`, so the stored preview or error
 * always refers to that request.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.EventPromotionCreateRequest
import cz.valrator.kontrola.data.EventPromotionDto
import cz.valrator.kontrola.data.EventPromotionPreviewDto
import kotlinx.coroutines.delay
import java.util.concurrent.CancellationException

class EventPromotionPreviewLoader(
    private val request: EventPromotionCreateRequest,
    private val application: M131Application,
    private val eventId: String,
    private val promotionId: String,
    private val promotionState: MutableState<EventPromotionDto?>,
    private val errorState: MutableState<String?>,
    private val previewState: MutableState<EventPromotionPreviewDto?>,
    private val requestState: MutableState<EventPromotionCreateRequest?>,
) {
    suspend fun load() {
        val promotion = promotionState.value ?: return
        errorState.value = null
        if (!promotion.form.supportsPreview) {
            previewState.value = null
            requestState.value = request
            errorState.value = "Server neposkytuje aktuální náhled. Obnovte propagaci nebo použijte web."
            return
        }
        try {
            // `delay` is cancellable, so if the calling coroutine is cancelled during this 250 ms
            // wait, the repository call never starts.
            delay(250)
            previewState.value = application.repository.previewEventPromotion(eventId, promotionId, request)
            requestState.value = request
        } catch (error: CancellationException) {
            throw error
        } catch (error: Exception) {
            previewState.value = null
            requestState.value = request
            errorState.value = BookingScreenUtils.extractErrorMessage(error, "Aktuální počty a SMS se nepodařilo ověřit.", null)
        }
    }
}
