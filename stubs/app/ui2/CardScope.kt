// Stands for androidx.compose.foundation.layout.ColumnScope (the receiver of card content).
package app.ui2

typealias CardScope = androidx.compose.foundation.layout.ColumnScope
