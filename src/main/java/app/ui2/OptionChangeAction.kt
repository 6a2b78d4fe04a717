package app.ui2

import androidx.compose.runtime.MutableState

/** Stores the picked option in its state; [kind] only tells apart the pickers that share this class. */
class OptionChangeAction(private val kind: Int, state: MutableState<*>) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    private val state = state as MutableState<Any?>

    override fun invoke(value: Any?) {
        state.value = value
    }
}
