// Stands for the material-icons getter Icons.Filled.Train (androidx.compose.material.icons.filled.TrainKt) under an invented name.
package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Train
import androidx.compose.ui.graphics.vector.ImageVector

object NavigationIcons {
    @JvmStatic
    fun a(): ImageVector = Icons.Filled.Train
}
