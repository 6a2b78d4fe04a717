package app.ui2

import cz.valrator.kontrola.data.SegmentExchangeRemote
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.CoroutineScope

/**
 * Runs a segment exchange while the loading flag is set; failures go to the error handler.
 */
internal class SegmentExchangeAction2(
    val loading: v0.V_2<Any?>,
    val remote: SegmentExchangeRemote,
    val routeId: String,
    val segmentId: String,
    val comment: String,
    val routeState: v0.V_2<Any?>,
    val segmentsState: v0.V_2<Any?>,
    val offersState: v0.V_2<Any?>,
    val partnersState: v0.V_2<Any?>,
    val selectionState: v0.V_2<Any?>,
    val dialogState: v0.V_2<Any?>,
    val noteState: v0.V_2<Any?>,
    val statusState: v0.V_2<Any?>,
    val resultState: v0.V_2<Any?>,
    val messageState: v0.V_2<Any?>,
    val errorMessage: v0.V_2<Any?>,
    val onError: (Any?, Any?, Any?) -> Any?,
    val continuation: kotlin.coroutines.Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {

    /**
     * The flag is set before the exchange so the screen shows loading for the whole call.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        loading.value = true
        try {
            exchange(
                remote, routeId, segmentId, comment, routeState, segmentsState, offersState, partnersState,
                selectionState, dialogState, noteState, statusState, resultState, messageState, errorMessage
            )
        } catch (cancelled: CancellationException) {
            throw cancelled
        } catch (e: Exception) {
            // A coroutine cancellation is rethrown above, so it still ends the call, while the
            // finally block still clears the flag.
            reportError(onError, errorMessage, e)
        } finally {
            // The flag is cleared in finally so it always resets, whether the exchange succeeds or
            // fails.
            loading.value = false
        }
    }
}
