/*
 * Draws the ride notices section heading in the theme's medium title style.
 */
package app.ui2

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** Heading of a ride's notices. */
@Composable
fun RideNoticesHeader() {
    Text("Upozornění k jízdě", style = MaterialTheme.typography.titleMedium)
}
