// Stands for androidx.compose.runtime.MutableState (invented name).
package state

typealias ReadableState = androidx.compose.runtime.MutableState<Any?>
