/*
 * Runs one segment allocation as a suspend call against Compose state holders. It skips the
 * attempt when the guard state is already true, raises the in-progress flag, and hands the request
 * and all result states to SegmentAllocationScreen.allocateSegment. Ordinary failures go to
 * SegmentAllocationScreen.handleAllocationFailure, and cancellation passes straight through. Once
 * the flag has been raised, it is cleared whichever way run ends.
 */
package app.ui2

import cz.valrator.kontrola.data.SegmentAllocationRemote
import kotlinx.coroutines.CancellationException

internal class AllocateSegmentTask(
    private val allocationGuard: androidx.compose.runtime.MutableState<Boolean>,
    private val isAllocating: androidx.compose.runtime.MutableState<Boolean>,
    private val remote: SegmentAllocationRemote,
    private val segmentCode: String,
    private val routeCode: String,
    private val requestId: Long,
    private val segmentState: androidx.compose.runtime.MutableState<SegmentLookupDto?>,
    private val statusState: androidx.compose.runtime.MutableState<SegmentAllocationStatusDto?>,
    private val seatState: androidx.compose.runtime.MutableState<SegmentAllocationSeatDto?>,
    private val errorState: androidx.compose.runtime.MutableState<String?>,
    private val resultState: androidx.compose.runtime.MutableState<SegmentAllocationResultDto?>,
    private val name: String,
    private val retryAction: Function2<*, *, *>,
    private val failureState: androidx.compose.runtime.MutableState<TerminalFailureState?>
) {
    suspend fun run() {
        // The return comes before the try, so when the guard is true isAllocating is neither
        // raised nor cleared here.
        if (allocationGuard.value) return
        isAllocating.value = true
        try {
            SegmentAllocationScreen.allocateSegment(
                remote = remote,
                segmentCode = segmentCode,
                routeCode = routeCode,
                requestId = requestId,
                segmentState = segmentState,
                statusState = statusState,
                seatState = seatState,
                errorState = errorState,
                resultState = resultState
            )
        } catch (error: CancellationException) {
            // CancellationException is an Exception subclass, so without this rethrow coroutine
            // cancellation would be handled as an allocation failure.
            throw error
        } catch (error: Exception) {
            // Any other exception, including one thrown while allocateSegment writes the states,
            // goes to the handler together with the guard state and the retry action.
            SegmentAllocationScreen.handleAllocationFailure(remote, name, retryAction, failureState, allocationGuard, error)
        } finally {
            // This also runs when the failure handler itself throws, so the progress flag cannot
            // stay at true.
            isAllocating.value = false
        }
    }
}
