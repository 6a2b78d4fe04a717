// Stands for androidx.compose.foundation.layout.Arrangement.SpacedAligned, built as Arrangement.spacedBy(space).
package layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp

fun SpacedAligned(space: Number): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.toFloat().dp)
