/*
 * Runs one segment exchange while busyState is true. It parses the JSON text in revisionIdState
 * into the request payload and gives every result state to PreviewMapper.exchangeSegment. Ordinary
 * exceptions go to PreviewMapper.handleExchangeError with the caller's errorHandler and
 * resultState, and cancellation is rethrown. The finally block clears busyState in every outcome.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import com.google.gson.JsonElement
import app.moderation.internal.JsonParser
import cz.valrator.kontrola.data.SegmentExchangeRemote
import cz.valrator.kontrola.data.SegmentMoneyProof
import kotlin.coroutines.cancellation.CancellationException

internal suspend fun segmentExchangeCoroutine(
    busyState: MutableState<Boolean>,
    revisionIdState: MutableState<String?>,
    exchangeRemote: SegmentExchangeRemote,
    segmentCode: String,
    segmentLabel: String,
    segmentNote: String,
    moneyProof: SegmentMoneyProof,
    priceState: MutableState<String?>,
    currencyState: MutableState<String?>,
    errorState: MutableState<String?>,
    statusState: MutableState<String?>,
    amountState: MutableState<JsonElement?>,
    dueState: MutableState<JsonElement?>,
    payerState: MutableState<JsonElement?>,
    receiverState: MutableState<JsonElement?>,
    balanceState: MutableState<JsonElement?>,
    resultState: MutableState<String?>,
    errorHandler: (MutableState<String?>, MutableState<String?>, Exception) -> Unit,
) {
    busyState.value = true
    try {
        // The payload is parsed as an argument, before exchangeSegment is called, so an Exception
        // thrown by the parse or by asJsonObject reaches the catch below without any exchange
        // taking place.
        PreviewMapper.exchangeSegment(exchangeRemote = exchangeRemote, segmentCode = segmentCode, segmentLabel = segmentLabel, segmentNote = segmentNote, moneyProof = moneyProof, revisionIdState = revisionIdState, priceState = priceState, currencyState = currencyState, errorState = errorState, statusState = statusState, amountState = amountState, dueState = dueState, payerState = payerState, receiverState = receiverState, balanceState = balanceState, resultState = resultState, payload = JsonParser.parseString(revisionIdState.value).asJsonObject)
    } catch (cancelled: CancellationException) {
        throw cancelled
    } catch (exception: Exception) {
        PreviewMapper.handleExchangeError(errorHandler, resultState, exception)
    } finally {
        // Runs after cancellation too, so the busy flag is never left set.
        busyState.value = false
    }
}
