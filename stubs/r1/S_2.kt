// Stands for androidx.compose.ui.text.TextRange's R8-outlined accessors (minified r1.S_2; d = min, the selection start).
package r1

import androidx.compose.ui.text.TextRange

object S_2 {
    /** The smaller end of [range] (the start of a forward selection). */
    @JvmStatic
    fun d(range: TextRange): Int = range.min
}
