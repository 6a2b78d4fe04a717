/*
 * Loads the fundraising review queue once from the application's repository and stores either the
 * result or an error message built from a fixed text and the thrown exception.
 */
package app.ui2

import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.FundraisingReviewQueueDto

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class FundraisingQueueLoader(
    private val application: M131Application,
    private val queueState: MutableState<FundraisingReviewQueueDto?>,
    private val errorState: MutableState<String?>,
    private val loadingState: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        runCatching { application.repository.fundraisingReviewQueue() }
            .onSuccess { queueState.value = it }
            .onFailure { errorState.value = errorMessage("Frontu schválení se nepodařilo načíst.", it) }
        // Runs after either outcome, so loading ends even on failure; a failure leaves queueState
        // unchanged.
        loadingState.value = false
    }
}
