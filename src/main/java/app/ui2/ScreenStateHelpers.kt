/*
 * Sets a Compose Boolean state, so composables reading it recompose.
 */
package app.ui2

import androidx.compose.runtime.MutableState

object ScreenStateHelpers {
    fun setFlag(state: MutableState<Boolean>, value: Boolean) {
        state.value = value
    }
}
