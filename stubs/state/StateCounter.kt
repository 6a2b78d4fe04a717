// Stands for androidx.compose.runtime.MutableIntState (invented name).
package state

typealias StateCounter = androidx.compose.runtime.MutableIntState
