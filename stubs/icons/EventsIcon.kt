// Stands for the material-icons getter Icons.Filled.Event (androidx.compose.material.icons.filled.EventKt) under an invented name.
package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Event
import androidx.compose.ui.graphics.vector.ImageVector

object EventsIcon {
    @JvmStatic
    fun get(): ImageVector = Icons.Filled.Event
}
