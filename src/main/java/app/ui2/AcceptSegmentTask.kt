/*
 * Accepts a train's segment allocation through the remote and mirrors the call into shared Compose
 * states. saving covers the whole call. Success clears pending and passes the status to onResult.
 * Failure stores the message and per-field errors, then asks the remote again whether a request is
 * pending.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.data.SegmentAllocationFailure
import cz.valrator.kontrola.data.SegmentAllocationRemote
import cz.valrator.kontrola.data.SegmentBookingStatusDto
import kotlinx.coroutines.CancellationException

internal class AcceptSegmentTask(
    private val remote: SegmentAllocationRemote,
    private val trainId: String,
    private val note: String,
    private val onResult: (SegmentBookingStatusDto) -> Unit,
    private val saving: MutableState<Boolean>,
    private val pending: MutableState<Boolean>,
    private val error: MutableState<String>,
    private val fieldErrors: MutableState<Map<String, String>>
) {

    suspend fun run() {
        saving.value = true
        try {
            val status = remote.accept(trainId, note)
            pending.value = false
            onResult(status)
        } catch (error: CancellationException) {
            // Rethrown so cancellation still stops the coroutine instead of being recorded as an
            // error by the catch below.
            throw error
        } catch (error: Exception) {
            this.error.value = error.message.orEmpty()
            // Field errors come only from SegmentAllocationFailure, and each message list is
            // joined with spaces, so ["a", "b"] becomes "a b". Any other exception yields an empty
            // map.
            fieldErrors.value = (error as? SegmentAllocationFailure)?.fieldErrors.orEmpty().mapValues { messages ->
                messages.value.joinToString(separator = " ")
            }
            // After a failure, pending is recomputed from the remote rather than assumed; if this
            // lookup throws, pending keeps its previous value.
            pending.value = try {
                remote.pending(trainId) != null
            } catch (lookupError: CancellationException) {
                throw lookupError
            } catch (lookupError: Exception) {
                pending.value
            }
        } finally {
            saving.value = false
        }
    }

}
