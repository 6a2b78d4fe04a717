// Stands for androidx.compose.foundation.layout.ColumnMeasurePolicy, as its interface MeasurePolicy.
package c0

typealias w = androidx.compose.ui.layout.MeasurePolicy
