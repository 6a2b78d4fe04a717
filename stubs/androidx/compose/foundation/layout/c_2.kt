// Stands for androidx.compose.foundation.layout.SizeKt for Java callers, which can't call its Dp forms
// (m size, a/b defaultMinSize); Dp values come as plain numbers.
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object c_2 {
    @JvmStatic
    fun m(modifier: Modifier, size: Number): Modifier = modifier.size(size.toFloat().dp)

    @JvmStatic
    fun a(modifier: Modifier, minWidth: Number, minHeight: Number): Modifier =
        modifier.defaultMinSize(minWidth.toFloat().dp, minHeight.toFloat().dp)

    /** defaultMinSize with default mask: bit 0 minWidth, bit 1 minHeight (both default to Dp.Unspecified). */
    @JvmStatic
    fun b(modifier: Modifier, minWidth: Number, minHeight: Number, mask: Int): Modifier = modifier.defaultMinSize(
        if (mask and 1 != 0) Dp.Unspecified else minWidth.toFloat().dp,
        if (mask and 2 != 0) Dp.Unspecified else minHeight.toFloat().dp
    )
}
