package app.ui2

import cz.valrator.kontrola.data.SegmentAllocationRemote
import androidx.compose.runtime.MutableState
import java.util.concurrent.CancellationException

/** Pripoji se k segmentu a vysledek promitne do stavu pro UI. */
internal class SegmentJoinTask(
    private val remote: SegmentAllocationRemote,
    private val segmentCode: String,
    private val timeoutMillis: Long,
    private val onFinished: () -> Unit,
    private val loadingState: MutableState<Boolean>,
    private val joinedState: MutableState<Boolean>,
    private val errorMessageState: MutableState<String?>
) {
    /** Pri chybe ulozi zpravu a priznak nastavi podle toho, zda zustava cekajici pripojeni. */
    suspend fun join() {
        // The loading flag is set before the remote call, and the finally block always clears it,
        // including on cancellation.
        loadingState.value = true
        try {
            // Any exception other than cancellation is caught below and turned into UI state.
            remote.join(segmentCode, timeoutMillis)
            joinedState.value = false
            onFinished()
        } catch (error: CancellationException) {
            // Cancellation is rethrown so the calling coroutine still stops. Catching it as a
            // plain Exception would swallow the cancel.
            throw error
        } catch (error: Exception) {
            // A missing message becomes an empty string, so errorMessageState is non-null after
            // every failure.
            errorMessageState.value = error.message ?: ""
            // After a failure, the flag shows whether the remote still reports a pending join for
            // this segment code.
            joinedState.value = remote.pending(segmentCode) != null
        } finally {
            loadingState.value = false
        }
    }
}
