// Stands for androidx.compose.runtime.SnapshotStateKt (mutableStateOf).
package states

object StateFactory {
    fun <T> mutableStateOf(value: T): androidx.compose.runtime.MutableState<T> = androidx.compose.runtime.mutableStateOf(value)
}
