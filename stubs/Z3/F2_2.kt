// Stands for androidx.compose.material.icons.automirrored.filled.FactCheckKt (AutoMirrored.Filled.FactCheck): a = the icon's lazily built cache, which the code fills with the vector it builds (R8 inlined the getter).
package Z3

import androidx.compose.ui.graphics.vector.ImageVector

object F2_2 {
    @JvmField
    var a: ImageVector? = null
}
