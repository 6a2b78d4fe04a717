// Stands for the material-icons getter Icons.Filled.VolunteerActivism (androidx.compose.material.icons.filled.VolunteerActivismKt) under an invented name (its caller labels it "Dobrovolnictví").
package appicons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.VolunteerActivism
import androidx.compose.ui.graphics.vector.ImageVector

object VolunteeringIcon {
    @JvmStatic
    fun get(): ImageVector = Icons.Filled.VolunteerActivism
}
