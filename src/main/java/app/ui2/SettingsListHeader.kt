/*
 * Draws the settings rows' title in the theme's medium title style.
 */
package app.ui2

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** Heading of the settings rows. */
@Composable
fun SettingsListHeader() {
    Text("Nastavení", style = MaterialTheme.typography.titleMedium)
}
