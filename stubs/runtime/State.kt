// Stands for androidx.compose.runtime.State (invented name).
package runtime

interface State<out T> : v0.O0_2<T>
