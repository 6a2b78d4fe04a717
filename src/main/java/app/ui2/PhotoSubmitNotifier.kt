/*
 * Shows one fixed snackbar message on the given host when run as a suspend block; the scope
 * argument is unused.
 */
package app.ui2

import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.CoroutineScope

class PhotoSubmitNotifier(
    val snackbarHost: SnackbarHostState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        snackbarHost.showSnackbar("Fotografie byla odeslána ke schválení.")
    }
}
