// Stands for androidx.compose.material.icons.filled.TrainKt (a = the Icons.Filled.Train getter), repackaged by R8.
package Z3

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Train
import androidx.compose.ui.graphics.vector.ImageVector

object F4 {
    @JvmStatic
    fun a(): ImageVector = Icons.Filled.Train
}
