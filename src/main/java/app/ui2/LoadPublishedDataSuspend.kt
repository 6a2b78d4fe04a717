/*
 * Loads the published events into state and keeps the event selection valid against the new list.
 * On failure it writes a message to errorState and leaves the earlier data and selection
 * untouched.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.data.CreativeStudioRepository
import cz.valrator.kontrola.data.StudioPublishedDataDto
import kotlinx.coroutines.CoroutineScope

class LoadPublishedDataSuspend(
    val repository: CreativeStudioRepository,
    val eventId: String?,
    val publishedState: MutableState<StudioPublishedDataDto?>,
    val selectedEventState: MutableState<String?>,
    val errorState: MutableState<String?>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val result = scope.runCatching { repository.publishedData() }

        result.onSuccess { published ->
            publishedState.value = published
            // The current selection is kept while it is still among the loaded events.
            if (!published.events.any { it.eventId == selectedEventState.value }) {
                val eventId = eventId
                // Example with events a and b loaded and selection c: a requested id of b gives b,
                // a requested id of x gives null, and no requested id gives a. With no requested
                // id and an empty list, the result is null.
                selectedEventState.value = if (eventId != null) {
                    if (published.events.any { it.eventId == eventId }) eventId else null
                } else {
                    published.events.firstOrNull()?.eventId
                }
            }
        }

        val error = result.exceptionOrNull()
        if (error != null) {
            errorState.value = failureMessage("Akce se nepodařilo načíst.", error)
        }
    }
}
