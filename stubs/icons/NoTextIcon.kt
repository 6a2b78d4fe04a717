// Stands for the material-icons getter Icons.Filled.Person (androidx.compose.material.icons.filled.PersonKt) under an invented name.
package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Person
import androidx.compose.ui.graphics.vector.ImageVector

object NoTextIcon {
    @JvmStatic
    fun create(): ImageVector = Icons.Filled.Person
}
