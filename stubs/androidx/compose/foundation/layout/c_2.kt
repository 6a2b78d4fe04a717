// Stands for androidx.compose.foundation.layout.SizeKt (e fillMaxWidth, c fillMaxHeight / FillWholeMaxSize,
// q width, g height, m size, h/i heightIn, a/b defaultMinSize); Dp values come as plain numbers.
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object c_2 {
    @JvmField
    val c: Modifier = Modifier.fillMaxSize()

    @JvmStatic
    fun e(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)

    @JvmStatic
    fun c(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxHeight(fraction)

    @JvmStatic
    fun q(modifier: Modifier, width: Number): Modifier = modifier.width(width.toFloat().dp)

    fun q(modifier: Modifier, width: Dp): Modifier = modifier.width(width)

    @JvmStatic
    fun g(modifier: Modifier, height: Number): Modifier = modifier.height(height.toFloat().dp)

    fun g(modifier: Modifier, height: Dp): Modifier = modifier.height(height)

    @JvmStatic
    fun m(modifier: Modifier, size: Number): Modifier = modifier.size(size.toFloat().dp)

    fun m(modifier: Modifier, size: Dp): Modifier = modifier.size(size)

    @JvmStatic
    fun h(modifier: Modifier, min: Number, max: Number): Modifier =
        modifier.heightIn(min.toFloat().dp, max.toFloat().dp)

    /** heightIn with default mask: bit 0 min, bit 1 max (both default to Dp.Unspecified). */
    @JvmStatic
    fun i(modifier: Modifier, min: Number, max: Number, mask: Int): Modifier = modifier.heightIn(
        if (mask and 1 != 0) Dp.Unspecified else min.toFloat().dp,
        if (mask and 2 != 0) Dp.Unspecified else max.toFloat().dp
    )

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
