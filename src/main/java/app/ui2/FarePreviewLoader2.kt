/*
 * Fetches a fare quote after a short pause and writes progress, error text, the quote and its
 * request into caller-owned Compose states, clearing all four first.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.data.FarePreviewRequest
import cz.valrator.kontrola.data.FareQuoteDto
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay

class FarePreviewLoader2(
    private val request: FarePreviewRequest?,
    private val fetcher: suspend (FarePreviewRequest) -> FareQuoteDto,
    private val loadingState: MutableState<Boolean>,
    private val errorState: MutableState<String?>,
    private val quoteResult: MutableState<FareQuoteDto?>,
    private val requestState: MutableState<FarePreviewRequest?>,
) {
    suspend fun run() {
        // A null request clears everything, leaves loading false and returns below.
        loadingState.value = request != null
        errorState.value = null
        quoteResult.value = null
        requestState.value = null
        request ?: return
        try {
            delay(250)
            quoteResult.value = fetcher(request)
            requestState.value = request
        } catch (error: CancellationException) {
            // Cancellation, including during the 250 ms pause, is rethrown rather than shown as an
            // error.
            throw error
        } catch (error: Exception) {
            quoteResult.value = null
            errorState.value = BookingScreenUtils.extractErrorMessage(
                error,
                "Cenu se nepodařilo spočítat.",
                null,
            )
        } finally {
            // Runs on success, failure and cancellation alike.
            loadingState.value = false
        }
    }
}
