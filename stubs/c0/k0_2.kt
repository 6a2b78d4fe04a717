// Stands for androidx.compose.foundation.layout.PaddingValuesImpl, as PaddingValues(start, top, end, bottom);
// Dp values come as plain numbers.
package c0

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp

typealias k0_2 = PaddingValues

fun k0_2(start: Number, top: Number, end: Number, bottom: Number): PaddingValues =
    PaddingValues(start.toFloat().dp, top.toFloat().dp, end.toFloat().dp, bottom.toFloat().dp)
