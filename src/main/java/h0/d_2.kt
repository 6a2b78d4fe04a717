package h0

import androidx.compose.runtime.MutableState

/** The app's back action under its minified name (ScreenContent8's kind 4): the top bar's back button runs [action]. */
@Suppress("UNUSED_PARAMETER")
class d_2(private val action: Function0<*>, state: MutableState<*>, extraState: MutableState<*>) : M5.a_2 {
    override fun a(): Any? = action()
}
