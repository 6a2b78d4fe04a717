// Stands for androidx.compose.ui.graphics.SolidColor (a one-colour brush).
package graphics

typealias SolidColorBrush = androidx.compose.ui.graphics.SolidColor
