// Stands for androidx.compose.foundation.layout.RowScope (the receiver of button content).
package foundation

typealias ButtonScope = androidx.compose.foundation.layout.RowScope
