// Stands for androidx.compose.foundation.layout.RowScope.
package c0

typealias r0_2 = androidx.compose.foundation.layout.RowScope
