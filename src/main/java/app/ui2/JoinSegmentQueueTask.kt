/*
 * Loads the join context for a segment queue session, prefills the allocation contact from its
 * reservation form, then publishes the context as the target, with the loading flag held true
 * around the call.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.data.SegmentAllocationRemote
import cz.valrator.kontrola.data.SegmentQueueJoinContextDto
import java.util.concurrent.CancellationException

internal suspend fun joinSegmentQueueTask(
    remote: SegmentAllocationRemote,
    sessionId: Long,
    target: MutableState<SegmentQueueJoinContextDto?>,
    loading: MutableState<Boolean>,
    queueContext: MutableState<AllocationContact>,
    joinError: MutableState<String>,
) {
    loading.value = true
    try {
        val context = remote.joinContext(sessionId)
        queueContext.value = queueContext.value.prefillFromForm(context.reservationForm)
        target.value = context
    } catch (cause: CancellationException) {
        // Rethrown so cancellation is not reported as a join error.
        throw cause
    } catch (cause: Exception) {
        // A failure without a message stores an empty string, not null.
        joinError.value = cause.message ?: ""
    } finally {
        loading.value = false
    }
}
