package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import kotlinx.coroutines.CoroutineScope

internal class FundraisingReviewCoroutine(
    private val application: M131Application,
    private val decision: String,
    private val movement: MovementDecision,
    private val note: String,
    private val onReviewed: () -> Unit,
    private val errorState: MutableState<String?>,
    private val messageState: MutableState<String?>,
    private val listState: CoroutineScope,
    private val loadingState: MutableState<Boolean>,
    private val reloadState: MutableState<Int>,
    private val reviewErrorState: MutableState<String?>
) {
    /**
     * The busy flag is cleared at the end whether the review succeeded or failed.
     */
    suspend fun run() {
        runCatching {
            application.repository.reviewFundraisingBankMovement(
                decision,
                movement.movement.id,
                movement.action,
                note
            )
        }.onSuccess {
            errorState.value = null
            messageState.value = "Vyřízení pohybu bylo uloženo."
            // The follow-up submit starts only after a successful review, and before onReviewed is
            // called.
            startPricingSubmit(listState, application, decision, loadingState, reloadState, reviewErrorState)
            onReviewed()
        }.onFailure {
            // Failures go to the review error state, so the general error state keeps its last
            // value.
            reviewErrorState.value = errorMessage("Pohyb se nepodařilo vyřešit.", it)
        }
        loadingState.value = false
    }
}

/**
 * After a bank movement's decision, the bank screen loads its organisation's fundraising again:
 * [reloadState] is the screen's refresh token, which it watches; the review's earlier error is
 * cleared. The scope, application, organisation and loading flag are those of the screen's own load.
 */
@Suppress("UNUSED_PARAMETER")
fun startPricingSubmit(
    scope: CoroutineScope,
    application: M131Application,
    organizationId: String,
    loading: MutableState<Boolean>,
    reloadState: MutableState<Int>,
    error: MutableState<String?>,
) {
    error.value = null
    reloadState.value += 1
}
