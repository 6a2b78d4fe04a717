// Stands for the material-icons getter Icons.Filled.VolunteerActivism (androidx.compose.material.icons.filled.VolunteerActivismKt) under an invented name (its twin extraicons.NoLabelIcon is described "Dobrovolnictví"; identified from that, not from the library).
package moreicons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.VolunteerActivism
import androidx.compose.ui.graphics.vector.ImageVector

object NoLabelIcon {
    @JvmStatic
    fun create(): ImageVector = Icons.Filled.VolunteerActivism
}
