/*
 * Wraps a single exchange call so that loadingState is raised for its duration and lowered
 * afterwards. The three ids and eleven result states pass straight through to exchange, which
 * fills them. On failure, the eleventh state and completionCallback go to reportError.
 */
package app.ui2

import cz.valrator.kontrola.data.SegmentExchangeRemote
import kotlin.coroutines.cancellation.CancellationException

/**
 * Runs one exchange with the busy flag raised; failures are routed to reportError rather than
 * rethrown, so callers never see an exception from here other than a cancellation.
 */
internal suspend fun SegmentExchangeTask(
    loadingState: androidx.compose.runtime.MutableState<Boolean>,
    exchangeRemote: SegmentExchangeRemote,
    firstId: String,
    secondId: String,
    thirdId: String,
    firstResultState: androidx.compose.runtime.MutableState<cz.valrator.kontrola.data.SegmentExchangeContextDto?>,
    secondResultState: androidx.compose.runtime.MutableState<String>,
    thirdResultState: androidx.compose.runtime.MutableState<cz.valrator.kontrola.data.SegmentExchangeQuoteDto?>,
    fourthResultState: androidx.compose.runtime.MutableState<com.google.gson.JsonObject?>,
    fifthResultState: androidx.compose.runtime.MutableState<Map<String, List<String>>?>,
    sixthResultState: androidx.compose.runtime.MutableState<String?>,
    seventhResultState: androidx.compose.runtime.MutableState<String>,
    eighthResultState: androidx.compose.runtime.MutableState<String>,
    ninthResultState: androidx.compose.runtime.MutableState<String>,
    tenthResultState: androidx.compose.runtime.MutableState<String>,
    eleventhResultState: androidx.compose.runtime.MutableState<String?>,
    completionCallback: (String, String, Exception) -> Unit,
) {
    BusyFlagController.setBusy(loadingState, true)
    try {
        exchange(
            exchangeRemote,
            firstId,
            secondId,
            thirdId,
            firstResultState,
            secondResultState,
            thirdResultState,
            fourthResultState,
            fifthResultState,
            sixthResultState,
            seventhResultState,
            eighthResultState,
            ninthResultState,
            tenthResultState,
            eleventhResultState,
        )
    } catch (cancelled: CancellationException) {
        // CancellationException is itself an Exception, so it has to be caught first and rethrown.
        // Otherwise the generic branch would swallow the cancellation and the coroutine would
        // carry on as if the call had finished.
        throw cancelled
    } catch (error: Exception) {
        reportError(completionCallback, eleventhResultState, error)
    } finally {
        // Runs on success, on a reported failure and on cancellation, so the busy flag is cleared
        // in each of these cases.
        BusyFlagController.setBusy(loadingState, false)
    }
}
