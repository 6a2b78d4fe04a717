/*
 * Wraps one call to exchange, passing every state holder through unchanged and turning the string
 * segment id into a Long first.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.data.SegmentExchangeRemote
import kotlin.coroutines.cancellation.CancellationException

/**
 * Sets the loading flag for the whole fetch and routes any exception but a cancellation through
 * reportError instead of letting it escape to the caller.
 */
internal suspend fun loadSegmentExchange(segmentId: String, loadingState: MutableState<Boolean>, exchangeRemote: SegmentExchangeRemote, originCode: String, destinationCode: String, tripCode: String, originState: MutableState<String>, destinationState: MutableState<String>, priceState: MutableState<String>, pricingState: MutableState<String?>, ticketState: MutableState<String?>, seatState: MutableState<String?>, baggageState: MutableState<String>, extrasState: MutableState<String>, routeState: MutableState<String>, resultState: MutableState<String?>, errorState: MutableState<String?>, onFailure: (String, String, Exception) -> Unit) {
    loadingState.value = true
    try {
        // toLong sits inside the try, so a non-numeric segmentId throws NumberFormatException and
        // is passed to reportError rather than to the caller.
        exchange(exchangeRemote, originCode, destinationCode, tripCode, originState, destinationState, priceState, pricingState, ticketState, seatState, baggageState, extrasState, routeState, resultState, errorState, segmentId.toLong())
    } catch (cancelled: CancellationException) {
        // CancellationException is itself an Exception, so this catch must come first; otherwise a
        // cancelled coroutine would be reported as a failure.
        throw cancelled
    } catch (e: Exception) {
        reportError(onFailure, errorState, e)
    } finally {
        // The flag is cleared on success, on a reported failure and on cancellation alike.
        loadingState.value = false
    }
}
