// Stands for androidx.compose.material.icons.filled.MovieKt (a = the Icons.Filled.Movie getter), repackaged by R8.
package Z3

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Movie
import androidx.compose.ui.graphics.vector.ImageVector

object Z3_2 {
    @JvmStatic
    fun a(): ImageVector = Icons.Filled.Movie
}
