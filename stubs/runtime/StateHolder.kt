// Stands for androidx.compose.runtime.MutableState (invented name); v0.b_2.w and the other mutableStateOf names make it.
package runtime

interface StateHolder<T> : v0.V_2<T>
