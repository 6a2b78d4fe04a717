/*
 * Shows a fixed snackbar on the given host when run as a suspend block, suspending until the
 * snackbar is dismissed.
 */
package app.ui2

import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.CoroutineScope

class VideoSubmittedNotice(private val snackbarHost: SnackbarHostState) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        snackbarHost.showSnackbar("Video bylo odesláno ke zpracování a schválení.")
    }
}
