// Stands for androidx.compose.ui.text.TextRange's min/max accessors under an invented name.
package r1

import androidx.compose.ui.text.TextRange

object SelectionRange {
    @JvmStatic
    fun min(range: TextRange): Int = range.min

    @JvmStatic
    fun max(range: TextRange): Int = range.max
}
