/*
 * Draws the ride actions section heading in the theme's medium title style.
 */
package app.ui2

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** Heading of a ride's actions. */
@Composable
fun RideActionsHeader() {
    Text("Akce", style = MaterialTheme.typography.titleMedium)
}
