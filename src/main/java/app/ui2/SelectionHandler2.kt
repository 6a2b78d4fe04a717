package app.ui2

import androidx.compose.runtime.MutableState

/** Stores the chosen value (a section, an item) in [state]. */
class SelectionHandler2(private val kind: Int, state: MutableState<*>) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    private val state = state as MutableState<Any?>

    override fun invoke(value: Any?) {
        state.value = value
    }
}
