// Stands for androidx.compose.material3.ColorScheme under an invented name, colours as packed longs; the ColorSchemeLocal view implements it.
package material

interface ColorPalette {
    val error: Long
    val primary: Long
}
