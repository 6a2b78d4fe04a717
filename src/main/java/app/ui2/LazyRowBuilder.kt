/*
 * Fills a lazy list with one item per filter option. Kind 0 uses readFilterOptions, and every
 * other kind uses sourceFilterOptions. Each item is built by SelectableItemContent from the
 * current selection, the change callback and the isSelected flag.
 */
package app.ui2

import androidx.compose.foundation.lazy.LazyListScope

internal class LazyRowBuilder(
    private val kind: Int,
    private val onSelectionChange: (String) -> Unit,
    private val selected: String,
    private val isSelected: Boolean,
) : (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        // Any kind except 0, such as 1 or 7, takes the sourceFilterOptions branch, which passes 1
        // as the last SelectableItemContent argument.
        when (kind) {
            0 -> lazyListScope.items(readFilterOptions.size, itemContent = D0.i(SelectableItemContent(readFilterOptions, selected, onSelectionChange, isSelected, 0), true, -632812321))
            else -> lazyListScope.items(sourceFilterOptions.size, itemContent = D0.i(SelectableItemContent(sourceFilterOptions, selected, onSelectionChange, isSelected, 1), true, -632812321))
        }
    }
}
