package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.data.SegmentAllocationRemote
import cz.valrator.kontrola.data.SegmentQueueOfferDto
import java.util.concurrent.CancellationException

/**
 * Fetches the queue offer for one segment, keeping the loading flag set
 * while the request runs and storing either the offer or the error message.
 */
internal class SegmentOfferJob(
    private val remote: SegmentAllocationRemote,
    private val segmentId: String,
    private val loadingState: MutableState<Boolean>,
    private val offerState: MutableState<SegmentQueueOfferDto?>,
    private val errorMessage: MutableState<String?>,
) {
    suspend fun run() {
        // The flag is set before the request, so the UI shows loading right away.
        loadingState.value = true
        try {
            offerState.value = remote.offer(segmentId)
        } catch (error: CancellationException) {
            // Cancellation is passed on; the loading flag is still cleared.
            throw error
        } catch (error: Exception) {
            // A message-less exception stores an empty string, not null; a previous offer is kept.
            errorMessage.value = error.message ?: ""
        } finally {
            // Runs on success, failure and cancellation alike.
            loadingState.value = false
        }
    }
}
