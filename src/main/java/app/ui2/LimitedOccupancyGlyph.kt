package app.ui2

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.People
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/** Glyph for limited occupancy. */
@Composable
fun LimitedOccupancyGlyph() {
    Icon(imageVector = Icons.Filled.People, contentDescription = null)
}
