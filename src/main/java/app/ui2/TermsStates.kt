package app.ui2

import androidx.compose.runtime.State

/** Readers of the terms settings' flag states. */
object TermsStates {
    @JvmStatic
    fun isLoading(state: State<*>): Boolean = state.value as Boolean
}
