// Stands for androidx.compose.material3.Text (TextKt) R8-flattened with an explicit composer, under an invented name; hands on to s0.H3_2.b.
package app.ui2

import androidx.compose.runtime.Composer

fun Text(
    text: String?, modifier: Any? = null, color: Long = 0L, fontSize: Long = 0L, fontWeight: Any? = null, fontFamily: Any? = null,
    letterSpacing: Long = 0L, textDecoration: Any? = null, textAlign: Any? = null, lineHeight: Long = 0L, overflow: Int = 0,
    softWrap: Boolean = false, maxLines: Int = 0, minLines: Int = 0, style: Any? = null,
    composer: Composer, changed: Int, changed1: Int = 0, mask0: Int,
) = s0.H3_2.b(text, modifier, color, fontSize, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign,
    lineHeight, overflow, softWrap, maxLines, minLines, style, composer, changed, changed1, mask0)

/** The same Text with the colour given as a Color rather than its packed long. */
fun Text(
    text: String?, modifier: Any? = null, color: androidx.compose.ui.graphics.Color, fontSize: Long = 0L, fontWeight: Any? = null,
    fontFamily: Any? = null, letterSpacing: Long = 0L, textDecoration: Any? = null, textAlign: Any? = null, lineHeight: Long = 0L,
    overflow: Int = 0, softWrap: Boolean = false, maxLines: Int = 0, minLines: Int = 0, style: Any? = null,
    composer: Composer, changed: Int, changed1: Int = 0, mask0: Int,
) = s0.H3_2.b(text, modifier, color.value.toLong(), fontSize, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign,
    lineHeight, overflow, softWrap, maxLines, minLines, style, composer, changed, changed1, mask0)
