/*
 * Chooses one of two auto-mirrored arrow icons from a single flag and draws it with no content
 * description, so it is treated as decoration.
 */
package app.ui2

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/** Arrow towards the destination; reverse points back to the origin. */
@Composable
fun DestinationArrowGlyph(reverse: Boolean = false) {
    // AutoMirrored icons flip in right-to-left layouts, so the forward arrow always points along
    // the reading direction.
    Icon(
        imageVector = if (reverse) Icons.AutoMirrored.Filled.ArrowBack else Icons.AutoMirrored.Filled.ArrowForward,
        contentDescription = null,
    )
}
