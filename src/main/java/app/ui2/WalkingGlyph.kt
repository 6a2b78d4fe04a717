/*
 * Draws the walking-transfer icon, flipped in right-to-left layouts and skipped by screen readers
 * since it has no description.
 */
package app.ui2

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.DirectionsWalk
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/** Glyph for a walking transfer. */
@Composable
fun WalkingGlyph() {
    Icon(imageVector = Icons.AutoMirrored.Filled.DirectionsWalk, contentDescription = null)
}
