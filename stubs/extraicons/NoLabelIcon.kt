// Stands for the material-icons getter Icons.Filled.VolunteerActivism (androidx.compose.material.icons.filled.VolunteerActivismKt) under an invented name (twin of moreicons.NoLabelIcon; described "Dobrovolnictví" by its caller).
package extraicons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.VolunteerActivism
import androidx.compose.ui.graphics.vector.ImageVector

object NoLabelIcon {
    @JvmStatic
    fun getIcon(): ImageVector = Icons.Filled.VolunteerActivism
}
