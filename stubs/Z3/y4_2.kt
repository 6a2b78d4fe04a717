// Stands for androidx.compose.material.icons.filled.SearchKt (a = the Icons.Filled.Search getter), repackaged by R8.
package Z3

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.ui.graphics.vector.ImageVector

object y4_2 {
    @JvmStatic
    fun a(): ImageVector = Icons.Filled.Search
}
