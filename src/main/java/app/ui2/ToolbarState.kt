package app.ui2

import androidx.compose.runtime.MutableState

/** Readers of the flags that enable the toolbar's buttons. */
object ToolbarState {
    fun readPrimaryFlag(state: MutableState<*>): Boolean = state.value as Boolean

    fun readSecondaryFlag(state: MutableState<*>): Boolean = state.value as Boolean
}
