package app.ui2

import androidx.compose.runtime.MutableState
import com.google.gson.JsonObject
import cz.valrator.kontrola.data.SegmentExchangeFailure
import cz.valrator.kontrola.data.SegmentExchangeQuoteDto
import cz.valrator.kontrola.data.SegmentExchangeRemote
import cz.valrator.kontrola.data.SegmentMoneyProof

/**
 * An exchange's prepare (SegmentExchangeQuoteTask): [payload] sent as the booking's command ([fromSegment],
 * [toSegment], [remark]: the organisation, the event and the booking, in the remote's order) with [proof]; prepared,
 * what was quoted and picked for it is cleared (the fare, the quote, the payloads, the line, the seat, the price, the
 * seats chosen in [targetState]) and the error. The ride state is handed in unread.
 */
@Suppress("UNUSED_PARAMETER")
internal suspend fun submitSegmentExchange(
    remote: SegmentExchangeRemote, fromSegment: String, toSegment: String, remark: String, proof: SegmentMoneyProof?,
    fareState: MutableState<JsonObject?>, rideIdState: MutableState<Long>, ridePayloadState: MutableState<JsonObject?>,
    quoteState: MutableState<SegmentExchangeQuoteDto?>, pendingKeyMaterialState: MutableState<JsonObject?>,
    lineState: MutableState<String?>, seatState: MutableState<String?>, priceState: MutableState<String>,
    extraState: MutableState<JsonObject>, targetState: MutableState<String>, errorState: MutableState<String?>, payload: JsonObject,
) {
    remote.command(fromSegment, toSegment, remark, payload, proof)
    listOf(fareState, ridePayloadState, quoteState, pendingKeyMaterialState, lineState, seatState, errorState).forEach { it.set(null) }
    priceState.value = ""
    extraState.value = JsonObject()
    targetState.value = "{}"
}

/** A failed exchange step: its message shown in [error] and handed with the failure's code to [onError]. */
internal fun showSegmentExchangeError(onError: (MutableState<String?>, Throwable, String) -> Unit, error: MutableState<String?>, failure: Exception) {
    error.value = errorMessage(failure)
    onError(error, failure, (failure as? SegmentExchangeFailure)?.code.orEmpty())
}
