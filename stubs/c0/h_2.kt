// Stands for androidx.compose.foundation.layout.Arrangement.SpacedAligned, built as Arrangement.spacedBy(space).
package c0

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

fun h_2(space: Number): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.toFloat().dp)

fun h_2(space: Dp): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space)
