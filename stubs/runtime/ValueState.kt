// Stands for androidx.compose.runtime.MutableState (invented name).
package runtime

typealias ValueState = androidx.compose.runtime.MutableState<Any?>
