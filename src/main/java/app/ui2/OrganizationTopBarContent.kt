package app.ui2

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Save
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/** Content of the organization screen's top-bar action button. */
object OrganizationTopBarContent {
    val actionIcon: @Composable () -> Unit = {
        Icon(Icons.Filled.Save, contentDescription = "Uložit")
    }
}
