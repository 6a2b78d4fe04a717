// Stands for androidx.compose.ui.text.TextRangeKt (TextRange(start, end)) under an invented name.
package r1

import androidx.compose.ui.text.TextRange

object TextRangeUtils {
    @JvmStatic
    fun textRange(start: Int, end: Int): TextRange = TextRange(start, end)
}
