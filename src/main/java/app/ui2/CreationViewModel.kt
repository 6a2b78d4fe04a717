/*
 * Keeps screen state in one MutableStateFlow and runs review and apply work through runWhileBusy,
 * which sets busy, clears notice, turns thrown exceptions into the error field and resets busy in
 * finally.
 */
package app.ui2

import cz.valrator.kontrola.data.CreationRemote
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import java.util.concurrent.CancellationException

class CreationViewModel(
    val remote: CreationRemote
) {
    private val stateFlow = MutableStateFlow(CreationRegularState())

    val uiState: MutableStateFlow<CreationRegularState> = stateFlow
    val uiStateView: StateFlow<CreationRegularState> = stateFlow.asStateFlow()

    var message: String = ""

    /** Runs [block] unless a run is already in progress, keeping the busy flag set meanwhile. */
    suspend fun runWhileBusy(block: suspend () -> Unit) {
        // A call made while another run holds busy returns at once without running its block.
        if (stateFlow.value.busy) return
        stateFlow.value = stateFlow.value.copy(busy = true, notice = null)
        try {
            block()
        } catch (cancellation: CancellationException) {
            // Rethrown so coroutine cancellation propagates instead of being recorded as an error.
            throw cancellation
        } catch (exception: Exception) {
            stateFlow.value = stateFlow.value.copy(error = exception.message)
        } finally {
            // Reads the latest value so an error set in the catch survives the reset.
            val current = stateFlow.value
            stateFlow.value = current.copy(busy = false)
        }
    }

    suspend fun submitReview() {
        runWhileBusy(RegularReviewCoroutine(this))
    }

    suspend fun submitApply() {
        runWhileBusy(RegularFaresLoadCoroutine(this))
    }
}
