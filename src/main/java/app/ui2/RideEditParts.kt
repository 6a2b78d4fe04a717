package app.ui2

import androidx.compose.runtime.MutableState
import com.google.gson.Gson
import kotlin.coroutines.Continuation

// The names RideEditAction (a network editor row's stop removal, a fare line's count, a text
// value's submit) uses, written from its calls or pointed at what stands already.

/** A fare line whose passenger count RideEditAction steps down or up: the built NativeFareLine. */
typealias FareSelection = NativeFareLine

/**
 * What the network editor hands a stop removal beside its change callback: the Gson that
 * submitConfig takes in that place (AdminScreenLambda.submitConfig, the stop replacement, hands it so).
 */
typealias ConfigurationEditorState = Gson

/**
 * RideEditAction kind 0's block for EventViewModel.approveEvent: the submitted [value] into the
 * state, at [index] when it holds a list. Guess: what the submit changes; the view model is not read.
 */
class SubmitStringValue(
    private val value: String,
    private val index: Int,
    private val state: MutableState<Any?>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CreationViewModel2) -> Unit {
    override suspend fun invoke(viewModel: CreationViewModel2) {
        val current = state.value
        state.value = if (current is List<*> && index in current.indices) current.toMutableList().also { it[index] = value } else value
    }
}
