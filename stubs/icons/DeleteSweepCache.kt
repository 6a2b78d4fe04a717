// Stands for androidx.compose.material.icons.filled.DeleteSweepKt (Filled.DeleteSweep) under an invented name: cachedIcon is the lazily built cache, which the code fills with the vector it builds.
package icons

import androidx.compose.ui.graphics.vector.ImageVector

object DeleteSweepCache {
    @JvmField
    var cachedIcon: ImageVector? = null
}
