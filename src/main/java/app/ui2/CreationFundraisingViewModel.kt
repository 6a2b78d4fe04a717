package app.ui2

import cz.valrator.kontrola.data.CreationEditorApplyRequest
import cz.valrator.kontrola.data.CreationRemote
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import retrofit2.HttpException

/**
 * Shows the fundraising review for the current query and records failures as state flags.
 */
class CreationFundraisingViewModel(private val remote: CreationRemote) {
    private val state = MutableStateFlow(FundraisingViewState())
    val stateView: StateFlow<FundraisingViewState> = state.asStateFlow()
    private var query = ""

    suspend fun refresh(): Unit = runWithErrorState {
        val review = remote.fundraisingReview(state.value.bundleId, state.value.nodeId)
        state.value = state.value.copy(review = review)
    }

    /** Applies the reviewed fundraising node once [request] confirms it (FlagUpdateAction); the review is cleared after. */
    suspend fun applyAccountUpdate(request: AccountUpdateRequest) {
        val review = requireNotNull(state.value.review)
        require(request.funGeneralRollupEnabled && review.canApply && !review.completed) { "Nejprve zkontrolujte a potvrďte údaje sbírky, odměny a vazby bez nevyřešených chyb." }
        remote.applyFundraising(state.value.bundleId, state.value.nodeId, CreationEditorApplyRequest(review.revision, review.fingerprint))
        state.value = state.value.copy(review = null)
    }

    /** Runs [block] unless a run is already active; failures go into the state and busy is always cleared. */
    suspend fun runWithErrorState(block: suspend () -> Unit) {
        if (stateView.value.busy) return
        // Clears the previous error when a run starts, so only the latest failure is shown.
        state.value = state.value.copy(busy = true, error = null)
        try {
            block()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            val current = state.value
            val message = ErrorMessages.errorMessage(e)
            state.value = current.copy(
                // 401 and 403 responses mark the access as denied; it stays denied once set
                denied = current.denied || (e is HttpException && listOf(401, 403).contains(e.code())),
                error = message
            )
        } finally {
            // Runs after success, failure and cancellation alike, so busy never stays set.
            state.value = state.value.copy(busy = false)
        }
    }
}
