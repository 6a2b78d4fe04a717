/*
 * Loads segment management data into four state holders while messageState is marked busy. On
 * success it writes a status message, and any failure goes to the shared segment error reporter.
 * The busy flag is cleared on every exit path, including cancellation.
 */
package app.ui2

import kotlinx.coroutines.CancellationException

internal suspend fun SegmentMessageSender(
    messageState: androidx.compose.runtime.MutableState<Boolean>,
    segmentRemote: cz.valrator.kontrola.data.SegmentManagementRemote,
    segmentCode: String,
    segmentLabel: String,
    timeoutMillis: Long,
    stateR: androidx.compose.runtime.MutableState<String>,
    stateS: androidx.compose.runtime.MutableState<String>,
    stateT: androidx.compose.runtime.MutableState<String>,
    stateU: androidx.compose.runtime.MutableState<String>,
    statusMessage: androidx.compose.runtime.MutableState<String>,
    errorHandler: (String, Exception) -> Unit,
    loadingState: androidx.compose.runtime.MutableState<Boolean>
) {
    // The flag is set before the try, so the clear in finally always pairs with it.
    BusyFlagController.setBusy(messageState, true)
    try {
        BusyFlagController.loadSegmentManagement(
            segmentRemote = segmentRemote,
            segmentCode = segmentCode,
            segmentLabel = segmentLabel,
            timeoutMillis = timeoutMillis,
            stateR = stateR,
            stateS = stateS,
            stateT = stateT,
            stateU = stateU
        )
        // This is only reached when loading returned without throwing.
        statusMessage.value = "Úseková správa načtena."
    } catch (error: CancellationException) {
        // Cancellation is rethrown so the coroutine really stops and is not reported as a segment
        // error.
        throw error
    } catch (error: Exception) {
        BusyFlagController.reportSegmentError(
            errorHandler = errorHandler,
            loadingState = loadingState,
            statusMessage = statusMessage,
            stateS = stateS,
            error = error,
            defaultValue = false
        )
    } finally {
        BusyFlagController.setBusy(messageState, false)
    }
}
