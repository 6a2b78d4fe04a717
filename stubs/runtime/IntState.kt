// Stands for androidx.compose.runtime.MutableIntState (invented name); v0.a0_2 makes it.
package runtime

interface IntState : androidx.compose.runtime.MutableIntState
