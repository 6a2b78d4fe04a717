// Stands for androidx.compose.foundation.layout.RowScopeInstance, as its interface RowScope.
package c0

typealias s0_2 = androidx.compose.foundation.layout.RowScope
