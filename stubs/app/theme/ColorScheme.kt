// Stands for androidx.compose.material3.ColorScheme under an invented name: the background colour as a packed long, read from the real scheme (LocalColors).
package app.theme

class ColorScheme(@JvmField val background: Long)
