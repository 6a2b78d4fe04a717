/*
 * Builds the items of a lazy list. A header item always comes first. Then comes either one item
 * for the empty case or one row per id, with an optional footer after the rows.
 */
package app.ui2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

internal class ListContentBuilder(
    private val showEmpty: Boolean,
    private val items: List<Any?>,
    private val ids: List<Any?>,
    private val showFooter: Boolean,
    private val showHeader: Boolean,
    private val headerContent: Function1<*, *>,
    private val itemAction: Function1<*, *>,
    private val footerAction: ActionCallback,
) : (LazyListScope) -> Unit {
    override fun invoke(lazy: LazyListScope) {
        // Added before the branch, so the header appears even when the list is empty.
        lazy.item { ScreenContent5(headerContent as Any?, showHeader, 1).invoke(this, currentComposer, 0) }
        // For an empty list, showEmpty picks the cached placeholder. Without it,
        // ActionButtonContent3 is shown instead, read-only when showHeader is true.
        if (showEmpty && items.isEmpty()) {
            lazy.item(content = SecondComposableLambdas.cachedLambda22 as @Composable LazyItemScope.() -> Unit)
        } else if (items.isEmpty()) {
            lazy.item { ActionButtonContent3(variant = 8, readOnly = showHeader).invoke(this) }
        } else {
            // Row count, keys and content type all come from ids, while items only decides
            // emptiness. If items is non-empty but ids is empty, no rows appear.
            lazy.items(
                count = ids.size,
                key = IndexedMapper(18, DtoSelectors(18), ids) as (Int) -> Any,
                contentType = ListIndexCallback(21, ids),
            ) {
                @Suppress("UNCHECKED_CAST") ListItemContent5(kind = 5, onAction = itemAction as (Any) -> Unit, items = ids as List<Any>).invoke(this, it)
            }
            // The footer is reached only when rows exist, and its disabled flag reuses showEmpty.
            if (showFooter) {
                lazy.item {
                    ListItemContent3(disabled = showEmpty, onArchive = { footerAction.invoke() }, variant = 2).invoke(this, currentComposer, 0)
                }
            }
        }
    }
}
