// Stands for androidx.compose.runtime.MutableState (R8-minified name); v0.d0_2 is the state made by v0.b_2.w.
package v0

interface V_2<T> : androidx.compose.runtime.MutableState<T>, O0_2<T>
