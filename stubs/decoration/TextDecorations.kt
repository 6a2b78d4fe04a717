// Stands for androidx.compose.ui.text.style.TextDecoration.Companion under an invented name.
package decoration

import androidx.compose.ui.text.style.TextDecoration

object TextDecorations {
    @JvmField val lineThrough: TextDecoration = TextDecoration.LineThrough
    @JvmField val none: TextDecoration = TextDecoration.None
}
