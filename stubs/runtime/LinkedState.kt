// Stands for androidx.compose.runtime.MutableState (invented name).
package runtime

typealias LinkedState = androidx.compose.runtime.MutableState<Any?>
