/*
 * Reloads the saved event form and, when present, its poster into Compose state, with a loading
 * flag around the whole load. A failed poster fetch only leaves the poster null. Any other failure
 * becomes a message in errorState.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.data.CreationEventFormDto
import cz.valrator.kontrola.data.CreationRemote
import java.util.concurrent.CancellationException

class SaveEventAction(
    val remote: CreationRemote,
    val eventId: String,
    val loadingState: MutableState<Boolean>,
    val errorState: MutableState<String?>,
    val eventState: MutableState<CreationEventFormDto?>,
    val posterState: MutableState<ByteArray?>
) {
    suspend fun save() {
        loadingState.value = true
        errorState.value = null
        try {
            eventState.value = remote.eventForm(eventId, "saved-event")
            val form = eventState.value?.form
            // The poster is requested only when the form lists a present field named "poster".
            if (form?.fields?.any { it.name == "poster" && it.present } == true) {
                posterState.value = runCatching {
                    remote.eventFormImage(eventId, "saved-event", "poster")
                }.getOrNull()
            }
        } catch (exception: CancellationException) {
            // Rethrown so that coroutine cancellation is not reported as a load error.
            throw exception
        } catch (exception: Exception) {
            errorState.value = AiSettingsScreens.errorMessage(exception)
        } finally {
            // Runs on success, failure and cancellation alike, so the loading flag is always
            // cleared.
            loadingState.value = false
        }
    }
}
