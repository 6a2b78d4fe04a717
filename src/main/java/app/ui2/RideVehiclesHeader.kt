/*
 * Draws the ride vehicles section heading in the theme's medium title style.
 */
package app.ui2

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** Heading of a ride's vehicles. */
@Composable
fun RideVehiclesHeader() {
    Text("Vozidla", style = MaterialTheme.typography.titleMedium)
}
