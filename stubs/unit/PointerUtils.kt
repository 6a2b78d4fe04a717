// Stands for androidx.compose.ui.unit.Constraints' getters (hasBoundedWidth, maxWidth, ...) under an invented name.
package unit

import androidx.compose.ui.unit.Constraints

object PointerUtils {
    @JvmStatic fun hasBoundedWidth(constraints: Constraints): Boolean = constraints.hasBoundedWidth
    @JvmStatic fun hasBoundedHeight(constraints: Constraints): Boolean = constraints.hasBoundedHeight
    @JvmStatic fun maxWidth(constraints: Constraints): Int = constraints.maxWidth
    @JvmStatic fun maxHeight(constraints: Constraints): Int = constraints.maxHeight
}
