package app.ui2

import androidx.compose.runtime.MutableIntState
import cz.valrator.kontrola.data.CommonUtils

/** Moves the counter in [state] by [delta] (negative steps back). */
fun CommonUtils.incrementBy(state: MutableIntState, delta: Int) {
    state.intValue += delta
}
