// Stands for androidx.compose.material3.ColorScheme under an invented name, colours as packed longs (accentColor = primary, containerColor = primaryContainer, contentColor = onPrimaryContainer); the ColorSchemeLocal view implements it.
package material

interface ColorScheme {
    val accentColor: Long
    val error: Long
    val errorContainer: Long
    val primaryContainer: Long
    val containerColor: Long
    val contentColor: Long
    val onErrorContainer: Long
    val onSecondaryContainer: Long
    val primary: Long
}
