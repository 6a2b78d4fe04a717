// Stands for androidx.compose.runtime.MutableState (invented name).
package lazyvalue

typealias ValueHolder = androidx.compose.runtime.MutableState<Any?>
