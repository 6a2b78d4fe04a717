// Stands for androidx.compose.foundation.layout.ColumnScope (the receiver of card content).
package layout

typealias CardScope = androidx.compose.foundation.layout.ColumnScope
