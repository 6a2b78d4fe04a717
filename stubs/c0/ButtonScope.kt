// Stands for androidx.compose.foundation.layout.RowScope (the receiver of button content).
package c0

typealias ButtonScope = androidx.compose.foundation.layout.RowScope
