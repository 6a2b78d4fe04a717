// Stands for androidx.compose.runtime.MutableState (invented name).
package state

typealias ObservableState<T> = androidx.compose.runtime.MutableState<T>
