// Stands for androidx.compose.foundation.layout.RowScope (the receiver of button content).
package layout

typealias ButtonScope = androidx.compose.foundation.layout.RowScope
