// Stands for androidx.compose.material3.ColorScheme under an invented name (colours as packed longs): the same view as ColorPalette.
package material

typealias Palette = ColorPalette
