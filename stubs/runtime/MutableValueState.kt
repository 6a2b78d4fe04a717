// Stands for androidx.compose.runtime.MutableState (invented name).
package runtime

typealias MutableValueState = androidx.compose.runtime.MutableState<Any?>
