// Stands for androidx.compose.ui.unit.Density under an invented name; toPx and toDp take and give dp as plain floats.
package unit

import androidx.compose.ui.unit.Density

typealias DensityScope = Density

fun Density.toPx(dp: Float): Float = dp * density

fun Density.toDp(px: Int): Float = px / density
