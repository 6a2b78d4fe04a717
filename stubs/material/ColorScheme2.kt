// Stands for androidx.compose.material3.Shapes under an invented name (cardShape = medium, cornerShape = small), read through ColorSchemeLocal; the ColorSchemeLocal view implements it.
package material

import androidx.compose.ui.graphics.Shape

interface ColorScheme2 {
    val cardShape: Shape
    val cornerShape: Shape
}
