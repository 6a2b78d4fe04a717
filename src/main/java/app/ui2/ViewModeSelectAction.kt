package app.ui2

import androidx.compose.runtime.MutableState

/** A view-mode tab's click: shows the list in [mode]. */
class ViewModeSelectAction(private val kind: Int, private val mode: ViewMode, state: MutableState<*>) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    private val state = state as MutableState<Any?>

    override fun invoke() {
        state.value = mode
    }
}
