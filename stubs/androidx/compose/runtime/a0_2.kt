// Stands for androidx.compose.runtime.MutableIntState (invented name).
package androidx.compose.runtime

typealias a0_2 = androidx.compose.runtime.MutableIntState
