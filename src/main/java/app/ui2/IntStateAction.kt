package app.ui2

import androidx.compose.runtime.MutableIntState

/**
 * A click that steps an int state: kinds 2 and 20 step down (not below 1: the zone count, the
 * previous page), 5 goes back to the first step, and the others (next page, retry and reload
 * counters) step up.
 */
class IntStateAction(private val state: MutableIntState, private val kind: Int) : M5.a_2 {
    override fun a(): Any {
        when (kind) {
            2, 20 -> if (state.intValue > 1) state.intValue -= 1
            5 -> state.intValue = 1
            else -> state.intValue += 1
        }
        return Unit
    }
}
