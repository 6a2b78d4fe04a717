/*
 * Runs one segment command against the remote, then refreshes the segment and reports the outcome
 * through shared Compose states. Any failure other than cancellation goes to handleCommandFailure,
 * and the running flag is cleared on every exit path, including cancellation.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.data.SegmentManagementRemote
import kotlinx.coroutines.CancellationException
import com.google.gson.JsonObject

internal suspend fun SegmentManagementRemote.runSegmentCommand(
    segmentId: String,
    kind: String,
    version: Long,
    mode: JsonObject,
    closeEditor: Boolean,
    editorOpen: MutableState<Boolean>,
    busy: MutableState<Boolean>,
    pending: MutableState<Boolean>,
    dirty: MutableState<Boolean>,
    refreshError: MutableState<String?>,
    message: MutableState<String?>,
    confirming: MutableState<Boolean>,
    failure: (Throwable, Boolean) -> Unit,
    running: MutableState<Boolean>
) {
    try {
        command(segmentId, kind, version, mode)
        if (closeEditor) editorOpen.value = false
        busy.value = true
        runCommandAndRefresh(segmentId, kind, version, pending, busy, dirty, refreshError)
        // An action of save_draft gets the draft-saved text; any other or missing action gets the
        // generic acceptance text.
        message.value = if (PreviewMapper.stringOrDefault(mode, "action", "") == "save_draft") "Rozpracované podklady byly uloženy." else "Operace byla přijata a přesný stav obnoven."
        confirming.value = false
    } catch (cause: CancellationException) {
        // Cancellation is rethrown so it is not reported as a command failure.
        throw cause
    } catch (cause: Exception) {
        handleCommandFailure(failure, confirming, message, busy, cause, true)
    } finally {
        running.value = false
    }
}
