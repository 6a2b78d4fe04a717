package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.data.CapacityPolicyValues

/**
 * Change handler of one form field, bound to the state it writes. Kinds 12 and 15 are the capacity
 * policy switches (release and waitlist), which copy the policy held in the state with the new flag;
 * every other kind stores the new value in the state as it comes.
 */
class StateChangeHandler(private val kind: Int, private val state: MutableState<*>) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        val target = state as MutableState<Any?>
        when (kind) {
            12 -> target.value = (target.value as CapacityPolicyValues).copy(releaseEnabled = value as Boolean)
            15 -> target.value = (target.value as CapacityPolicyValues).copy(waitlistEnabled = value as Boolean)
            else -> target.value = value
        }
    }
}
