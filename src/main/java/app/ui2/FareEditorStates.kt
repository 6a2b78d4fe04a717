package app.ui2

import androidx.compose.runtime.MutableState

/** Writers of the fare editor's flag states. */
object FareEditorStates {
    @JvmStatic
    fun setChanged(state: MutableState<Boolean>, value: Boolean) {
        state.value = value
    }
}
