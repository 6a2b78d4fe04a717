/*
 * A callback that writes the value handed to it into one shared Compose state, with kind choosing
 * how that value is cast or merged. Most kinds cast the argument to String or Boolean and replace
 * the state, kinds 12 and 15 change one flag inside a CapacityPolicyValues already in the state,
 * and kinds 23 and 24 ignore the argument.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.data.CapacityPolicyValues
import cz.valrator.kontrola.data.EventCompositionSplitDto

// Schreibt den übergebenen Wert je nach kind in den Zustand
class SettingSetter(val kind: Int, val state: MutableState<Any?>) : (Any) -> Unit {
    /**
     * An argument of the wrong type for the kind throws ClassCastException before the state is
     * assigned.
     */
    override fun invoke(p1: Any) {
        when (kind) {
            0 -> state.value = p1 as String
            1 -> state.value = p1 as String
            2 -> state.value = p1 as String
            3 -> state.value = p1 as Boolean
            4 -> state.value = p1 as Boolean
            5 -> state.value = p1 as Boolean
            6 -> state.value = p1 as Boolean
            7 -> state.value = p1 as String
            8 -> state.value = p1 as String
            9 -> state.value = p1 as String
            10 -> state.value = p1 as String
            11 -> state.value = p1 as String
            // The state must already hold a CapacityPolicyValues, and copy changes only
            // releaseEnabled, so waitlistEnabled keeps its value.
            12 -> state.value = (state.value as CapacityPolicyValues).copy(releaseEnabled = p1 as Boolean)
            13 -> state.value = p1 as String
            14 -> state.value = p1 as String
            15 -> state.value = (state.value as CapacityPolicyValues).copy(waitlistEnabled = p1 as Boolean)
            16 -> state.value = p1 as String
            17 -> state.value = p1 as String
            18 -> state.value = p1 as String
            19 -> state.value = p1 as Boolean
            20 -> state.value = p1 as Boolean
            21 -> state.value = p1 as String
            22 -> state.value = p1 as String
            // Any argument works here because p1 is never read.
            23 -> state.value = false
            24 -> state.value = true
            25 -> state.value = p1 as Boolean
            26 -> state.value = p1 as String
            27 -> state.value = p1 as EventCompositionSplitDto
            // Kind 28 and any kind outside 0 to 28, including negative kinds, store the argument
            // as a Boolean.
            28 -> state.value = p1 as Boolean
            else -> state.value = p1 as Boolean
        }
    }
}
