// Stand-in: androidx.compose.material3.ColorScheme's colours under their R8 field names (constructor
// order: p surface, r surfaceVariant, w error, y errorContainer, as in s0.j0_2), read as
// MaterialTheme.colorScheme.r and so on.
package app.ui2

import androidx.compose.material3.ColorScheme
import androidx.compose.ui.graphics.Color

val ColorScheme.p: Color get() = surface
val ColorScheme.r: Color get() = surfaceVariant
val ColorScheme.w: Color get() = error
val ColorScheme.y: Color get() = errorContainer
