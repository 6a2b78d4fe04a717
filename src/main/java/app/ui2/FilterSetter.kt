package app.ui2

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

/**
 * Stores a chosen filter value and bumps [revision], so whatever was computed for the old filter
 * is recomputed. [kind] only tells apart the filters that share this class.
 */
class FilterSetter(private val kind: Int, state: MutableState<*>, private val revision: MutableIntState) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    private val state = state as MutableState<Any?>

    override fun invoke(value: Any?) {
        state.value = value
        revision.intValue += 1
    }
}
