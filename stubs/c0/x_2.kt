// Stands for androidx.compose.foundation.layout.ColumnScopeInstance, as its interface ColumnScope.
package c0

typealias x_2 = androidx.compose.foundation.layout.ColumnScope
