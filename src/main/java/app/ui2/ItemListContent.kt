/*
 * Renders one row of a lazy list of choices. The mode decides how the row at index is drawn: as a
 * RowChoice item, or as a full-width clickable card showing a label. Each row remembers its own
 * click handler.
 */
package app.ui2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.shared.ClickHandler

class ItemListContent(
    private val items: List<*>,
    private val onItemClick: (Any?) -> Unit,
    private val mode: Int,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int,
    ) {
        // Precondition: items[index] must have the type the mode expects, RowChoice for 0 and
        // CardChoice otherwise, or the cast throws ClassCastException.
        val content: @Composable () -> Unit = { when (mode) {
            0 -> {
                val item = items[index] as RowChoice
                // The handler is keyed on the callback and the item's ordinal, so it is rebuilt
                // only when one of those changes.
                val onClick = remember(onItemClick, item.ordinal) { ClickHandler(20, onItemClick, item) }

                RowChoiceItem(item, onClick)
            }

            else -> {
                val item = items[index] as CardChoice
                // This is the same keyed remember as in mode 0, with a different handler number
                // for cards.
                val onClick = remember(onItemClick, item.ordinal) { ClickHandler(21, onItemClick, item) }

                s0.Q1.d(
                    onClick,
                    Modifier.fillMaxWidth(),
                    true,
                    null,
                    null,
                    null,
                    null,
                    ChoiceLabelContent(26, item)
                )
            }
        } }
        // A composable lambda is a (Composer, Int) -> Unit at run time.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, 1)
    }
}
