// Stands for androidx.compose.runtime.ParcelableSnapshotMutableIntState (mutableIntStateOf); e/g = intValue.
package v0

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf

class a0_2(value: Int) : IntState, runtime.IntState, MutableIntState by mutableIntStateOf(value) {
    fun e(): Int = intValue

    fun g(value: Int) {
        intValue = value
    }
}
