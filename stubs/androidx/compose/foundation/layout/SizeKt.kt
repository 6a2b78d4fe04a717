// Stands for androidx.compose.foundation.layout.SizeKt (the library's file facade of the size modifiers,
// which Kotlin code can't name); Dp values come as plain numbers, heightIn takes the $default mask.
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

typealias SizeKt = SizeFunctions

object SizeFunctions {
    @JvmField
    val FillWholeMaxSize: Modifier = Modifier.fillMaxSize()

    fun fillMaxWidth(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)

    fun e(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)

    fun width(modifier: Modifier, width: Number): Modifier = modifier.width(width.toFloat().dp)

    fun height(modifier: Modifier, height: Number): Modifier = modifier.height(height.toFloat().dp)

    fun g(modifier: Modifier, height: Number): Modifier = modifier.height(height.toFloat().dp)

    fun size(modifier: Modifier, size: Number): Modifier = modifier.size(size.toFloat().dp)

    /** heightIn with default mask: bit 0 min, bit 1 max (both default to Dp.Unspecified). */
    fun heightIn(modifier: Modifier, min: Number, max: Number, mask: Int): Modifier = modifier.heightIn(
        if (mask and 1 != 0) Dp.Unspecified else min.toFloat().dp,
        if (mask and 2 != 0) Dp.Unspecified else max.toFloat().dp
    )

    fun i(modifier: Modifier, min: Number, max: Number, mask: Int): Modifier = heightIn(modifier, min, max, mask)
}
