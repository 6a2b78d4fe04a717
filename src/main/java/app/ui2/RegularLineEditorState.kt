package app.ui2

import androidx.compose.runtime.MutableState

/** Sets a flag of the line editor (RegularLineDetailLoader2 stops its refreshing spinner with it). */
fun RegularLineEditor.setToggleState(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}
