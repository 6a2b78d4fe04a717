// Stands for androidx.compose.foundation.layout.PaddingKt (the library's file facade of the padding modifiers,
// which Kotlin code can't name); Dp values come as plain numbers, the five-value forms take the $default mask.
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

typealias PaddingKt = PaddingFunctions

object PaddingFunctions {
    private fun dp(value: Number, mask: Int, bit: Int): Dp = if (mask and bit != 0) 0.dp else value.toFloat().dp

    fun padding(modifier: Modifier, all: Number): Modifier = modifier.padding(all.toFloat().dp)

    fun padding(modifier: Modifier, paddingValues: PaddingValues): Modifier = modifier.padding(paddingValues)

    /** padding(horizontal, vertical) with default mask: bit 0 leaves horizontal, bit 1 vertical at 0. */
    fun padding(modifier: Modifier, horizontal: Number, vertical: Number, mask: Int): Modifier =
        modifier.padding(dp(horizontal, mask, 1), dp(vertical, mask, 2))

    /** padding(start, top, end, bottom) with default mask: bits 0..3 leave that side at 0. */
    fun padding(modifier: Modifier, start: Number, top: Number, end: Number, bottom: Number, mask: Int): Modifier =
        modifier.padding(dp(start, mask, 1), dp(top, mask, 2), dp(end, mask, 4), dp(bottom, mask, 8))

    fun paddingWithDefaults(modifier: Modifier, start: Number, top: Number, end: Number, bottom: Number, mask: Int): Modifier =
        padding(modifier, start, top, end, bottom, mask)
}
