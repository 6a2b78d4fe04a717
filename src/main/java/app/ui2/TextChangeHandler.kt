package app.ui2

import androidx.compose.runtime.MutableState

/** Writes the edited text into its state. [kind] only tells apart the call sites that share this class. */
class TextChangeHandler(private val kind: Int, state: MutableState<*>) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    private val state = state as MutableState<Any?>

    override fun invoke(value: Any?) {
        state.value = value
    }
}
