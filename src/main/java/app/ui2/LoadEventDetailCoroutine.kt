/*
 * Loads one public catalog event by id into eventState, turns any exception into a readable error
 * message and always clears the loading state afterwards.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.PublicCatalogEventDto

class LoadEventDetailCoroutine(
    private val application: M131Application,
    private val eventId: String,
    private val eventState: MutableState<PublicCatalogEventDto?>,
    private val errorState: MutableState<String?>,
    private val loadingState: MutableState<Boolean?>
) {
    suspend fun invoke() {
        try {
            try {
                eventState.value = application.getRepository().publicCatalogEvent(eventId)
            } catch (e: Exception) {
                errorState.value = BookingScreenUtils.extractErrorMessage(e, "Detail jízdy se nepodařilo načíst.", null)
            }
        } finally {
            // The finally block runs on success, on failure and on cancellation, and it sets null
            // here, not false.
            loadingState.value = null
        }
    }
}
