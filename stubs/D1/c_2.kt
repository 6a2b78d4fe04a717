// Stands for androidx.compose.ui.unit.Density (R8-minified name); x(dp) converts whole dp to pixels.
package D1

import androidx.compose.ui.unit.dp

typealias c_2 = androidx.compose.ui.unit.Density

/** [dp] density-independent pixels in pixels. */
fun c_2.x(dp: Int): Float = dp.dp.toPx()
