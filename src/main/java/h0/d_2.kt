package h0

import androidx.compose.runtime.MutableState

/**
 * The back button of the requests' top bar (ScreenContent8's kind 4, with the open request [state] and the
 * new-request flag [extraState]): an open request closes first, then the new request's form, and only
 * then [action] leaves the screen.
 */
@Suppress("UNCHECKED_CAST")
class d_2(private val action: Function0<*>, private val state: MutableState<*>, private val extraState: MutableState<*>) : M5.a_2 {
    override fun a(): Any? = when {
        state.value != null -> { (state as MutableState<Any?>).value = null }
        extraState.value == true -> { (extraState as MutableState<Any?>).value = false }
        else -> action()
    }
}
