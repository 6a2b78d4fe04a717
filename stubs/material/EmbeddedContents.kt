// Stands for androidx.compose.material3.TextKt (Text, R8-flattened with an explicit composer) under an invented name; hands on to s0.H3_2.b.
package material

import androidx.compose.runtime.Composer

object EmbeddedContents {
    @JvmStatic
    fun BoxWithConstraints(
        text: String?, modifier: Any?, color: Long, fontSize: Long, fontWeight: Any?, fontFamily: Any?,
        letterSpacing: Long, textDecoration: Any?, textAlign: Any?, lineHeight: Long, overflow: Int,
        softWrap: Boolean, maxLines: Int, minLines: Int, style: Any?,
        composer: Composer, changed: Int, changed1: Int, default: Int,
    ) = s0.H3_2.b(text, modifier, color, fontSize, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign,
        lineHeight, overflow, softWrap, maxLines, minLines, style, composer, changed, changed1, default)
}
