/*
 * Loads one event's media content from the application repository into shared Compose state,
 * setting either the content list or an error message, then clearing the loading flag.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import kotlin.coroutines.cancellation.CancellationException
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.ManagedEventContentDto

internal class EventMediaLoader(
    private val application: M131Application,
    private val eventId: String,
    private val eventsState: MutableState<List<ManagedEventContentDto>>,
    private val errorState: MutableState<String?>,
    private val loadingState: MutableState<Boolean>,
) {
    suspend fun load() {
        runCatching { application.repository.managedEventContentMedia(eventId) }
            .onSuccess { eventsState.value = it }
            .onFailure {
                // Cancellation must reach the calling coroutine, so the loading flag is cleared
                // first and the exception is rethrown instead of being shown as an error.
                if (it is CancellationException) {
                    loadingState.value = false
                    throw it
                }
                errorState.value = it.message ?: "Knihovnu se nepodařilo načíst."
            }
        loadingState.value = false
    }
}
