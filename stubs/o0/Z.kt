// Stands for androidx.compose.foundation.text.selection.SelectionContainerKt (b = SelectionContainer(modifier, content)) with an explicit composer.
package o0

import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.runtime.Composer
import s0.callComposable
import s0.modifierOf
import s0.slot

object Z {
    @JvmStatic
    fun b(modifier: Any?, content: Any?, composer: Composer, changed: Int) {
        // The changed flags are ignored, unlike SelectionContainer, which uses them to decide
        // whether to skip.
        callComposable(composer) { SelectionContainer(modifier = modifierOf(modifier), content = slot(content) ?: {}) }
    }
}
