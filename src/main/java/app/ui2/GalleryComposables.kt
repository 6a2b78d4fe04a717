package app.ui2

import androidx.compose.runtime.MutableIntState

/**
 * Sets the int state (the gallery's reload counter) to [value]; callers pass the current value
 * plus one after an upload, block or trash action so the lists reload.
 */
fun selectTab(state: MutableIntState, value: Int) {
    state.intValue = value
}

/** Read only to trigger the class's initialisation (the Java lambdas read it and drop it). */
const val defaultFlag: Int = 0
