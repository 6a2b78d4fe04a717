// Stands for androidx.compose.material.icons.filled.BusinessKt (Filled.Business) under an invented name: icon is the lazily built cache, which the code fills with the vector it builds.
package icons

import androidx.compose.ui.graphics.vector.ImageVector

object BusinessIconHolder {
    @JvmField
    var icon: ImageVector? = null
}
