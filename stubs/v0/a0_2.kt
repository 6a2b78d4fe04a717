// Stands for androidx.compose.runtime.ParcelableSnapshotMutableIntState (mutableIntStateOf); e/g = intValue.
package v0

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf

class a0_2 private constructor(private val state: MutableIntState) :
    IntState, runtime.IntState, MutableIntState by state {
    constructor(value: Int) : this(mutableIntStateOf(value))

    fun e(): Int = intValue

    fun g(value: Int) {
        intValue = value
    }

    override fun equals(other: Any?): Boolean = other is a0_2 && other.state == state

    override fun hashCode(): Int = state.hashCode()

    companion object {
        /** An int state made elsewhere (a real mutableIntStateOf) under this type. */
        @JvmStatic
        fun of(state: MutableIntState): a0_2 = state as? a0_2 ?: a0_2(state)
    }
}
