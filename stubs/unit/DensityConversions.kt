// Stands for androidx.compose.ui.unit.Density's toPx and toDp under the same names, taking and giving dp as plain
// floats (the real ones take and give Dp).
package unit

import androidx.compose.ui.unit.Density

fun Density.toPx(dp: Float): Float = dp * density

fun Density.toDp(px: Int): Float = px / density
