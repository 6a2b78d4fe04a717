/*
 * Asks the repository to requeue a public gallery video and reports the outcome through Compose
 * states: a success message and a counter increment, or an error message. The busy flag is cleared
 * whichever path is taken.
 */
package app.ui2

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.PublicGalleryVideoDto
import kotlin.coroutines.cancellation.CancellationException

class RetryVideoCoroutine(
    private val application: M131Application,
    private val video: PublicGalleryVideoDto,
    private val successState: MutableState<String?>,
    private val retryCounter: MutableIntState,
    private val errorState: MutableState<String?>,
    private val busyState: MutableState<Boolean?>
) {
    suspend fun run() {
        try {
            application.repository.retryPublicGalleryVideo(video.id)
            successState.value = "Video bylo znovu zařazeno ke zpracování."
            // The counter is incremented only after the repository call returns without throwing.
            retryCounter.intValue += 1
        } catch (error: CancellationException) {
            // Cancellation is rethrown so the coroutine stops instead of being shown as an error
            // message.
            throw error
        } catch (error: Exception) {
            errorState.value = extractErrorMessage(error, "Zpracování videa se nepodařilo spustit.", null)
        } finally {
            busyState.value = null
        }
    }
}
