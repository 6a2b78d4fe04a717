package app.ui2

import cz.valrator.kontrola.data.CreationRemote
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The fleet review of a creation bundle node: [query] is the last requested key, [refresh] loads
 * the review for the state's bundle and node (fleetReviewSubmitCoroutine).
 */
class RefreshSource(internal val remote: CreationRemote) {
    val state = MutableStateFlow(CreationFleetState())
    val stateView: StateFlow<CreationFleetState> = state.asStateFlow()
    var query: String? = null

    suspend fun refresh() {
        if (stateView.value.busy) return
        state.value = state.value.copy(busy = true)
        try {
            fleetReviewSubmitCoroutine(this)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            state.value = state.value.copy(error = e.message ?: "Náhled vozidel se nepodařilo načíst.")
        } finally {
            state.value = state.value.copy(busy = false)
        }
    }
}
