/*
 * Draws the fundraising entries' heading as one Text in the theme's medium title style.
 */
package app.ui2

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** Heading of the fundraising entries. */
@Composable
fun FundraisingHeaderItem() {
    Text("Sbírky", style = MaterialTheme.typography.titleMedium)
}
