/*
 * Loads a fare quote for an optional preview request into Compose state. Each call clears the
 * quote, the stored request and the error, waits 250 ms, then stores either the quote with its
 * request or an error message.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.data.FarePreviewRequest
import cz.valrator.kontrola.data.FareQuoteDto
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive

internal class FarePreviewFetcher(
    private val request: FarePreviewRequest?,
    private val fetcher: suspend (FarePreviewRequest) -> FareQuoteDto,
    private val quoteState: MutableState<FareQuoteDto?>,
    private val requestState: MutableState<FarePreviewRequest?>,
    private val errorState: MutableState<String?>
) {
    suspend operator fun invoke() {
        quoteState.value = null
        requestState.value = null
        errorState.value = null
        // With a null request the call stops here, leaving all three states empty.
        request ?: return
        try {
            delay(250)
            val quote = fetcher(request)
            // Throws if the coroutine was cancelled during the fetch, so the quote from a
            // superseded call is never written.
            currentCoroutineContext().ensureActive()
            quoteState.value = quote
            requestState.value = request
        } catch (error: CancellationException) {
            // Cancellation is rethrown so that the general Exception catch below cannot turn it
            // into an error message.
            throw error
        } catch (error: Exception) {
            currentCoroutineContext().ensureActive()
            errorState.value = error.errorMessage()
        }
    }
}
