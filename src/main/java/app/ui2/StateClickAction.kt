package app.ui2

import androidx.compose.runtime.MutableState

/**
 * Click handler of the dialogs' dismiss buttons (an R8-merged lambda; [kind] only tells the merged
 * call sites apart): closes what [state] keeps open, a flag by setting it false, anything else by
 * clearing it.
 */
class StateClickAction(private val kind: Int, state: MutableState<*>) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    private val state = state as MutableState<Any?>

    override fun invoke() {
        state.value = if (state.value is Boolean) false else null
    }
}
