// Stands for androidx.compose.material3.TextKt (b = Text, a = ProvideTextStyle), R8-flattened with an explicit composer.
package s0

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow

object H3_2 {
    /**
     * Text(text, modifier, color, fontSize, fontWeight, fontFamily, letterSpacing, textDecoration,
     * textAlign, lineHeight, overflow, softWrap, maxLines, minLines, style); the default mask keeps
     * the bit positions of the full Text (fontStyle = 4 and onTextLayout = 15 were dropped by R8).
     */
    @JvmStatic
    fun b(
        text: String?, modifier: Any?, color: Long, fontSize: Long, fontWeight: Any?, fontFamily: Any?,
        letterSpacing: Long, textDecoration: Any?, textAlign: Any?, lineHeight: Long, overflow: Int,
        softWrap: Boolean, maxLines: Int, minLines: Int, style: Any?,
        composer: Composer, changed: Int, changed1: Int, default: Int,
    ) {
        val d = default
        // The changed flags are ignored and fixed flags are passed on, unlike the library's Text,
        // which uses them to decide whether it may skip.
        callComposable(composer) {
            Text(
                text = text ?: "",
                modifier = modifierOf(modifier),
                color = colorOf(color, isDefault(d, 2)),
                fontSize = textUnitOf(fontSize, isDefault(d, 3)),
                fontWeight = fontWeight as FontWeight?,
                fontFamily = fontFamily as FontFamily?,
                letterSpacing = textUnitOf(letterSpacing, isDefault(d, 7)),
                textDecoration = textDecoration as TextDecoration?,
                textAlign = textAlign as TextAlign?,
                lineHeight = textUnitOf(lineHeight, isDefault(d, 10)),
                overflow = if (isDefault(d, 11)) TextOverflow.Clip else textOverflowOf(overflow),
                softWrap = if (isDefault(d, 12)) true else softWrap,
                maxLines = if (isDefault(d, 13)) Int.MAX_VALUE else maxLines,
                minLines = if (isDefault(d, 14)) 1 else minLines,
                style = (style as TextStyle?) ?: LocalTextStyle.current,
            )
        }
    }

    /** The same Text called from composable code without composer or mask: zero values mean the default. */
    @Composable
    @JvmStatic
    fun b(
        text: String?, modifier: Any?, color: Long, fontSize: Long, fontWeight: Any?, fontFamily: Any?,
        letterSpacing: Long, textDecoration: Any?, textAlign: Any?, lineHeight: Long, overflow: Int,
        softWrap: Boolean, maxLines: Int, minLines: Int, style: Any?,
    ) {
        var mask = 0
        if (color == 0L) mask = mask or (1 shl 2)
        if (fontSize == 0L) mask = mask or (1 shl 3)
        if (letterSpacing == 0L) mask = mask or (1 shl 7)
        if (lineHeight == 0L) mask = mask or (1 shl 10)
        if (overflow == 0) mask = mask or (1 shl 11)
        // A false softWrap sets the default bit, so this overload always wraps, where the
        // library's Text honours softWrap = false.
        if (!softWrap) mask = mask or (1 shl 12)
        if (maxLines == 0) mask = mask or (1 shl 13)
        if (minLines == 0) mask = mask or (1 shl 14)
        b(text, modifier, color, fontSize, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign,
            lineHeight, overflow, softWrap, maxLines, minLines, style, currentComposer, 0, 0, mask)
    }

    /** ProvideTextStyle(value, content). */
    @JvmStatic
    fun a(value: Any?, content: Any?, composer: Composer, changed: Int) {
        callComposable(composer) {
            ProvideTextStyle(value as TextStyle) { slot(content)?.invoke() }
        }
    }

    @JvmStatic
    internal fun textOverflowOf(v: Int): TextOverflow = when (v) {
        2 -> TextOverflow.Ellipsis
        3 -> TextOverflow.Visible
        else -> TextOverflow.Clip
    }
}
