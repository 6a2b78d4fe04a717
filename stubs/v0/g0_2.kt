// Stands for androidx.compose.runtime.CompositionLocalMap (PersistentCompositionLocalMap).
package v0

typealias g0_2 = androidx.compose.runtime.CompositionLocalMap
