package app.ui2

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/*
 * AiSettingsScreens helpers that need the fare workspace; they sit apart from the object so the
 * object compiles before FareWorkspace does.
 */

/**
 * Runs [job] for the fare workspace unless it is already busy: busy is set and the old error
 * cleared first; a failure goes through the workspace's error handling, is handed to
 * [onResult] and scrolls the list back to the top, where the message shows.
 */
fun AiSettingsScreens.startSubmit(
    workspace: FareWorkspace,
    onResult: (String?) -> Unit,
    scope: CoroutineScope,
    listState: Any?,
    job: suspend (CoroutineScope) -> Unit,
) {
    if (workspace.isBusy()) return
    workspace.setBusy(true)
    workspace.errorMessageState.value = null
    scope.launch {
        try {
            job(this)
        } catch (cancelled: CancellationException) {
            throw cancelled
        } catch (error: Exception) {
            workspace.handleError(error)
            onResult(workspace.errorMessageState.value)
            // A list state that no list lays out (the written workspace is a Column) is left alone: its scroll would wait for a layout.
            (listState as? LazyListState)?.takeIf { it.layoutInfo.totalItemsCount > 0 }?.animateScrollToItem(0)
        } finally {
            workspace.setBusy(false)
        }
    }
}

