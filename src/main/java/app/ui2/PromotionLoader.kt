/*
 * Loads one promotion of an event from the repository into Compose state, raising the loading flag
 * and clearing the error for the duration of the call.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.EventPromotionDto
import kotlin.coroutines.cancellation.CancellationException

internal class PromotionLoader(
    private val application: M131Application,
    private val eventId: String,
    private val promotionId: String,
    private val loading: MutableState<Boolean>,
    private val error: MutableState<String?>,
    private val promotion: MutableState<EventPromotionDto?>
) {
    suspend fun load() {
        loading.value = true
        error.value = null
        try {
            // The promotion is replaced only on success, so after a failure the previously loaded
            // value stays visible.
            promotion.value = application.repository.eventPromotion(eventId, promotionId)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // describeError receives a fixed fallback text and null as its third argument.
            error.value = describeError(e, "Propagaci akce se nepodařilo načíst.", null)
        } finally {
            loading.value = false
        }
    }
}
