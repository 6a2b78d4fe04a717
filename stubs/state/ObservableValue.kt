// Stands for androidx.compose.runtime.MutableState (invented name).
package state

typealias ObservableValue = androidx.compose.runtime.MutableState<Any?>
