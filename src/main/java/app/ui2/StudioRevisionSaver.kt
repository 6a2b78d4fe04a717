/*
 * Runs the draft autosave through AiSettingsScreens.autosaveRevision and reports the outcome into
 * Compose state. A failure sets an error text, and a success sets a confirmation message and
 * increments the revision counter. Cancellation is rethrown so the surrounding coroutine stops
 * normally.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.data.CreativeStudioRepository
import kotlin.coroutines.cancellation.CancellationException

internal class StudioRevisionSaver(
    private val repository: CreativeStudioRepository,
    private val draftText: String,
    private val saving: MutableState<Boolean>,
    private val savedRevision: MutableState<Any?>,
    private val title: MutableState<Any?>,
    private val attachments: MutableState<Any?>,
    private val tags: MutableState<Any?>,
    private val visibility: MutableState<Any?>,
    private val message: MutableState<String?>,
    private val revisionCounter: MutableState<Int>,
    private val errorMessage: MutableState<String?>,
) {

    suspend fun save() {
        try {
            AiSettingsScreens.autosaveRevision(
                repository,
                draftText,
                saving,
                savedRevision,
                title,
                attachments,
                tags,
                visibility,
            )
        } catch (error: CancellationException) {
            // Rethrown before the general catch so cancellation is not reported as a save error.
            throw error
        } catch (error: Throwable) {
            errorMessage.value = describeError( "Návrh se nepodařilo uložit.", error)
            // Returning here leaves the success message and counter untouched after a failure.
            return
        }

        message.value = "Návrh je uložený."
        // Each successful save raises the counter by one, so 3 becomes 4.
        revisionCounter.value = revisionCounter.value + 1
    }
}
