// Stands for androidx.compose.runtime.MutableIntState (invented name); v0.a0_2 makes it.
package v0

interface IntState : androidx.compose.runtime.MutableIntState {
    fun getBoxedValue(): Int = intValue
}
