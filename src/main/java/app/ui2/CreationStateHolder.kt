/*
 * Holds ticket-creation state in a flow and loads its preview from the remote source. Each remote
 * action goes through runGuarded, which runs one action at a time using the busy flag, records any
 * error message and notes access denial.
 */
package app.ui2

import cz.valrator.kontrola.data.CreationRemote
import retrofit2.HttpException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class CreationStateHolder(val remote: CreationRemote) {
    val stateFlow = MutableStateFlow(CreationTicketState())
    val state = stateFlow.asStateFlow()
    var query = ""

    suspend fun refresh() {
        runGuarded { stateFlow.value = stateFlow.value.copy(preview = remote.ticketReview(state.value.bundleId, state.value.nodeId)) }
    }

    private fun resetState(it: CreationTicketState) = it.copy(busy = false)

    suspend fun runGuarded(action: suspend () -> Unit) {
        // A call made while another action is still busy returns at once and drops its action, so
        // a second refresh during a load does nothing.
        if (state.value.busy) return
        stateFlow.value =
                    stateFlow.value.copy(busy = true, error = null)
        try {
            action()
        } catch (expected: CancellationException) {
            throw expected
        } catch (exception: Exception) {
            // denied is only ever turned on here: after one 401 or 403 reply it stays true for all
            // later actions.
            stateFlow.value =
                        stateFlow.value.copy(denied = stateFlow.value.denied || (exception is HttpException && exception.code() in listOf(401, 403)), error = AiSettingsScreens.errorMessage(exception))
        } finally {
            // Runs after success, failure and cancellation alike, so busy never stays stuck at
            // true.
            stateFlow.value = resetState(stateFlow.value)
        }
    }
}
