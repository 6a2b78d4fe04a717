package cz.valrator.kontrola.data

import androidx.compose.runtime.MutableIntState

/** Writers of int states the screens share. */
object StateUpdates {
    @JvmStatic
    fun setIntState(state: MutableIntState, value: Int) {
        state.intValue = value
    }
}
