package app.ui2

import androidx.compose.runtime.State

/** Readers of the incident history's flag states. */
object HistoryStates {
    @JvmStatic
    fun isFlagSet(state: State<*>): Boolean = state.value as Boolean
}
