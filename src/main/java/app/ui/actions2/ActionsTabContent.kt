/*
 * Holds the icon and label slots of the volunteer screen's navigation bar, one pair each for the
 * catalogue, the user's own activity and management. The icons have no content description, so
 * each item is named only by its label text.
 */
package app.ui.actions2

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.List
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** Icons and labels of the volunteer screen's navigation bar items. */
object ActionsTabContent {
    val catalogIcon: @Composable () -> Unit = { Icon(Icons.Filled.List, contentDescription = null) }
    val catalogLabel: @Composable () -> Unit = { Text("Nabídka") }
    val myActivityIcon: @Composable () -> Unit = { Icon(Icons.Filled.Favorite, contentDescription = null) }
    val myActivityLabel: @Composable () -> Unit = { Text("Moje aktivita") }
    val managementIcon: @Composable () -> Unit = { Icon(Icons.Filled.Settings, contentDescription = null) }
    val managementLabel: @Composable () -> Unit = { Text("Správa") }
}
