package app.ui2

import androidx.compose.runtime.MutableState

/** Sets a boolean state, as the loading and busy flags of the admin loaders are set. */
fun setFlag2(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}
