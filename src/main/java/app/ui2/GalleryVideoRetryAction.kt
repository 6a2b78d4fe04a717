/*
 * Asks the application's html client to queue a moderated gallery video for processing again and
 * reports the result through Compose state. Success shows a confirmation and calls resetState on
 * the given IntState, while an ordinary failure becomes an error message. The busy holder is set
 * to null on every exit path, including cancellation, which is rethrown.
 */
package app.ui2

import androidx.compose.runtime.MutableIntState as IntState
import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.GalleryModerationVideoDto
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

internal class GalleryVideoRetryAction(
    private val application: M131Application,
    private val video: GalleryModerationVideoDto,
    private val messageState: MutableState<String?>,
    private val listener: IntState,
    private val errorState: MutableState<String?>,
    private val busyState: MutableState<Any?>,
)
    : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        runCatching { application.html.retryGalleryVideo(video.id) }.onSuccess { updatedVideo ->
            messageState.value = "Video bylo znovu zařazeno ke zpracování."
            app.ui2.resetState(listener)
        }.onFailure { error ->
            if (error is CancellationException) {
                busyState.value = null
                throw error
            }
            errorState.value = app.ui2.extractErrorMessage(
                error as Exception,
                "Zpracování videa se nepodařilo znovu spustit.",
                null
            )
        }
        busyState.value = null
    }
}
