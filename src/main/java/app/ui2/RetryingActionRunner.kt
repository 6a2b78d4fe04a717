/*
 * Runs a suspend action and rethrows cancellation. Any other exception goes to the error reporter
 * and the list scrolls back to its first item. The loading flag is cleared on every exit.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CancellationException

private class RetryingActionRunner(
    private val action: suspend () -> Unit,
    private val errorReporter: CategoryState,
    private val retryPolicy: androidx.compose.foundation.lazy.LazyListState,
    private val loadingState: MutableState<Boolean>
) {
    suspend fun execute() {
        try {
            action()
        } catch (failure: CancellationException) {
            throw failure
        } catch (failure: Exception) {
            errorReporter.handleError(failure)
            retryPolicy.animateScrollToItem(0)
        } finally {
            loadingState.value = false
        }
    }
}
