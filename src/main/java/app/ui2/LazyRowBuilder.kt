package app.ui2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items

internal class LazyRowBuilder(
    private val kind: Int,
    private val onSelectionChange: (String) -> Unit,
    private val selected: String,
    private val isSelected: Boolean,
) : (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        // Kind 0 lists the primary choices; any other value falls back to the secondary choices.
        when (kind) {
            0 -> lazyListScope.items(primaryChoices) { item ->
                SelectableItemContent(item, selected, onSelectionChange, isSelected)
            }
            else -> lazyListScope.items(secondaryChoices) { item ->
                SelectableItemContent(item, selected, onSelectionChange, isSelected)
            }
        }
    }
}
