// Stands for androidx.compose.ui.layout.MeasurePolicy (R8-minified name).
package e1

typealias J_2 = androidx.compose.ui.layout.MeasurePolicy
