// Stands for androidx.compose.runtime.SnapshotStateKt.mutableStateOf.
package state

fun <T> observableStateOf(value: T): androidx.compose.runtime.MutableState<T> = androidx.compose.runtime.mutableStateOf(value)
